/*
 * Turns a saved record's comma-separated chord names back into chord entities. loadChords splits
 * the string, looks up each name on an io thread, attaches a playable shape to each match, and
 * delivers the list on the main thread to the listener given at construction. An empty string, or
 * one with no names, returns without starting any work or calling the listener.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music.chord;

import android.text.TextUtils;

import com.seldelix.new_music_edit_11.dao.ChordEntityDao;
import com.seldelix.new_music_edit_11.dao.DatabaseManager;
import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;
import com.seldelix.new_music_edit_11.utils.ChordUtils;
import com.viterbi.common.base.VTBApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GuitarChordPresenter {
    /**
     * Stays null-checked at delivery, so the presenter can be built without a listener.
     */
    GuitarChordListener listener;

    public GuitarChordPresenter(GuitarChordListener listener) {
        this.listener = listener;
    }

    public void loadChords(MusicChordEntity musicChordEntity) {
        String chords = musicChordEntity.getChords();
        // TextUtils.isEmpty covers both null and "".
        if (!TextUtils.isEmpty(chords)) {
            String[] names = chords.split(",");
            // A string made only of commas, such as ",,", splits to an empty array, so this check
            // also skips it.
            if (names.length > 0) {
                Observable.create(new ObservableOnSubscribe<List<ChordEntity>>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<List<ChordEntity>> emitter) throws Throwable {
                                List<ChordEntity> chordEntities = new ArrayList<>();
                                // The application context comes from VTBApplication because the
                                // presenter holds no context of its own.
                                ChordEntityDao chordEntityDao = DatabaseManager.getInstance(VTBApplication.getContext())
                                        .getChordEntityDao();
                                for (String name : names) {
                                    // Names are looked up in stored order. Entries with no
                                    // positive id or no code are dropped, so the result can be
                                    // shorter than names, and can be empty.
                                    ChordEntity chordEntity = chordEntityDao.getByName(name);
                                    if (chordEntity.getId() > 0 && !TextUtils.isEmpty(chordEntity.getCode())) {
                                        // The shape is built from the stored entity, as in the
                                        // activity's list load, before the entity is kept.
                                        chordEntity.setChord(ChordUtils.fromChordEntity(chordEntity));
                                        chordEntities.add(chordEntity);
                                    }
                                }
                                // The whole list is emitted once; the caller replaces its grid
                                // with it.
                                emitter.onNext(chordEntities);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ChordEntity>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull List<ChordEntity> chordEntities) {
                                if (null != listener) {
                                    // The list is delivered on the main thread because of
                                    // observeOn, so the listener can touch views directly.
                                    listener.onGuitarChord(chordEntities);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On failure the error is only printed and the listener is not
                                // called.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        }
    }

    /**
     * The callback is implemented by the screen that owns the chord grid and receives the rebuilt
     * chord list.
     */
    public interface GuitarChordListener {
        public void onGuitarChord(List<ChordEntity> chords);
    }
}
