/*
 * Plays a chord by sounding its strings one after another. playChord maps the fret array to sound
 * ids through ChordUtils.getChordSound, using the shared SoundPlayManager's soundIds. An RxJava
 * interval then plays one sound per tick. The first tick past the last sound stops the timer and
 * notifies the optional CompletionListener.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music.chord;

import android.content.Context;

import com.example.guitar.SoundPlayManager;
import com.seldelix.new_music_edit_11.utils.ChordUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChordPlayer {

    private SoundPlayManager soundPlayer;

    private Context context;

    public ChordPlayer(Context context) {
        this.context = context;
        // The application context is handed to the shared SoundPlayManager, so it does not hold on
        // to the passed context.
        soundPlayer = SoundPlayManager.getInstance(context.getApplicationContext());
    }

    /**
     * ignoreDelay chooses a 10 ms step between sounds instead of 200 ms. With null frets it
     * returns at once and the listener is never called.
     */
    public void playChord(int[] frets, boolean ignoreDelay, final CompletionListener listener) {
        if (null == frets) {
            return;
        }
        int[] sounds = ChordUtils.getChordSound(frets,soundPlayer.soundIds);
        // The first tick fires immediately. For example, six sounds at a 200 ms step play on ticks
        // 0 to 5, and tick 6, at 1200 ms, stops the timer.
        Observable.interval(0, ignoreDelay ? 10 : 200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    /**
                     * Kept so onNext can stop the timer that feeds it. Each chord's timer holds its
                     * own, so a chord played meanwhile does not take it over.
                     */
                    Disposable disposable;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (aLong < sounds.length) {
                            soundPlayer.play(sounds[aLong.intValue()], 0);
                        }
                        else {
                            // The interval never ends by itself, so it is disposed first and
                            // completion is then signalled by calling this observer's own
                            // onComplete.
                            disposable.dispose();
                            onComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The listener is optional; when it is null, playback just ends.
                        if (null != listener) {
                            listener.onComplete();
                        }
                    }
                });
    }


    public interface CompletionListener {

        public void onComplete();
    }

}
