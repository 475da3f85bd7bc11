/*
 * Runs the launcher screen. It builds the saved-piece list and the metronome controller with its
 * beat view, then sends every button tap through onClickCallback, which changes BPM, beats per bar
 * or play state and ends by redrawing the panel. Saved pieces are read again from the database on
 * a background thread at each onResume, so pieces saved on the compose screen show on return.
 * Tapping a piece opens the compose screen with its id, and the create button opens it without
 * one.
 */
package com.seldelix.new_music_edit_11.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldelix.new_music_edit_11.dao.DatabaseManager;
import com.seldelix.new_music_edit_11.databinding.ActivityMainBinding;
import com.seldelix.new_music_edit_11.databinding.FraMainThreeBinding;
import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;
import com.seldelix.new_music_edit_11.ui.mime.main.music.CreationMusicActivity;
import com.seldelix.new_music_edit_11.ui.mime.metronome.MetronomeSoundEffectActivity;
import com.seldelix.new_music_edit_11.ui.mime.metronome.audio.BeatViewBuilder;
import com.seldelix.new_music_edit_11.ui.mime.metronome.audio.MetronomeController;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ning.zuo.lingyue.R;

/**
 * The launcher: the metronome, the entry to compose a piece and the list of saved pieces.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * The timer divides by the BPM, so it stays above 0.
     */
    private static final int MIN_BPM = 30;
    /**
     * Out-of-range steps are dropped rather than clamped to the bound.
     */
    private static final int MAX_BPM = 240;
    /**
     * Beats per bar run from 1 to this; the lower bound is written inline in onClickCallback.
     */
    private static final int MAX_BEATS_PER_BAR = 8;

    private BaseRecylerAdapter<MusicChordEntity> adapter;
    private MetronomeController metronomeController;
    private BeatViewBuilder beatViewBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // The list starts empty and loadMusic fills it.
        adapter = new BaseRecylerAdapter<MusicChordEntity>(this, null, R.layout.item_music) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                MusicChordEntity music = mDatas.get(position);
                // Shows the name, then the raw chord string, e.g. "Song    C,G,Am".
                holder.setText(R.id.tv_title, music.getName() + "    " + music.getChords());
            }
        };
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMusic.setAdapter(adapter);
        metronomeController = new MetronomeController(this);
        // init runs before any of the getters below reads the controller.
        metronomeController.init();
        beatViewBuilder = new BeatViewBuilder(this, binding.includeMetronome);
        beatViewBuilder.layoutNotes(metronomeController.getBeatsPerBar());
        // Beat ticks from the controller go straight to the beat view's highlightBeat.
        metronomeController.setBeatListener(beatViewBuilder::highlightBeat);
        // Fills the readouts before the first click.
        showMetronome();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The tapped piece's id travels as the "musicId" extra; the create button below opens the
        // same screen without it.
        adapter.setOnItemClickLitener((itemView, position, item) -> startActivity(
                new Intent(mContext, CreationMusicActivity.class).putExtra("musicId", item.getId())));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                startActivity(new Intent(mContext, CreationMusicActivity.class));
                break;
            case R.id.btn_sound_effect:
                startActivity(new Intent(mContext, MetronomeSoundEffectActivity.class));
                break;
            case R.id.btn_metronome_play:
                // The playing field picks the action; showMetronome then sets the label and
                // selected state from it.
                if (metronomeController.playing)
                    metronomeController.pause();
                else
                    metronomeController.play();
                break;
            case R.id.btn_bpm_minus:
            case R.id.btn_bpm_plus:
                // Moves one step per tap. At 240, plus gives 241, which fails the range check, so
                // nothing changes; at 30, minus gives 29 and is dropped the same way.
                int bpm = metronomeController.getBpm() + (view.getId() == R.id.btn_bpm_plus ? 1 : -1);
                if (bpm >= MIN_BPM && bpm <= MAX_BPM) {
                    metronomeController.setBpm(bpm);
                    // Only BPM is saved here; a beats change is set with no save call.
                    metronomeController.saveBpm();
                }
                break;
            case R.id.btn_beats_minus:
            case R.id.btn_beats_plus:
                int beats = metronomeController.getBeatsPerBar() + (view.getId() == R.id.btn_beats_plus ? 1 : -1);
                if (beats >= 1 && beats <= MAX_BEATS_PER_BAR) {
                    metronomeController.setBeatsPerBar(beats);
                    // The note row is rebuilt for the new count, so going from 4 to 5 beats lays
                    // out 5 notes.
                    beatViewBuilder.layoutNotes(beats);
                }
                break;
        }
        // Runs after every click, including taps that open another screen or fail a range check,
        // so the panel shows the controller's current values.
        showMetronome();
    }

    private void showMetronome() {
        FraMainThreeBinding metronome = binding.includeMetronome;
        metronome.tvBpm.setText(String.valueOf(metronomeController.getBpm()));
        metronome.tvBeats.setText(String.valueOf(metronomeController.getBeatsPerBar()));
        metronome.btnMetronomePlay.setText(metronomeController.playing ? "暂停" : "播放");
        metronome.btnMetronomePlay.setSelected(metronomeController.playing);
    }

    private void loadMusic() {
        // The query runs on the IO scheduler, since Room rejects main-thread queries by default;
        // its rows reach addAllAndClear on the main thread, and errors are only printed.
        Observable.fromCallable(() -> DatabaseManager.getInstance(getApplicationContext()).getMusicChordEntityDao().getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::addAllAndClear, Throwable::printStackTrace);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume, including the return from MetronomeSoundEffectActivity, which
        // onClickCallback opens.
        metronomeController.reloadScore();
        loadMusic();
    }

    @Override
    protected void onDestroy() {
        // The controller is stopped before the superclass tears the activity down.
        metronomeController.stop();
        super.onDestroy();
    }
}
