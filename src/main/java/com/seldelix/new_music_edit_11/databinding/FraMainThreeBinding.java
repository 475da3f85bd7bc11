/*
 * Finds the metronome panel's views under the root that ActivityMainBinding passes in. These are
 * two containers, the BPM and beats readouts each with a minus and a plus button, the play button
 * and the sound button. MainActivity rewrites the readouts and the play label after every click.
 */
package com.seldelix.new_music_edit_11.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ning.zuo.lingyue.R;

/**
 * Binding of fra_main_three, the metronome, written by hand: no data binding compiler runs here.
 */
public class FraMainThreeBinding {
    public final View root;
    public final LinearLayout llDanceContainer;
    public final LinearLayout llNoteContainer;
    /**
     * The two readouts only show values; they get no listener below.
     */
    public final TextView tvBpm;
    public final TextView btnBpmMinus;
    public final TextView btnBpmPlus;
    public final TextView tvBeats;
    public final TextView btnBeatsMinus;
    public final TextView btnBeatsPlus;
    public final TextView btnMetronomePlay;
    public final TextView btnSoundEffect;

    private FraMainThreeBinding(View root) {
        this.root = root;
        llDanceContainer = root.findViewById(R.id.ll_dance_container);
        llNoteContainer = root.findViewById(R.id.ll_note_container);
        tvBpm = root.findViewById(R.id.tv_bpm);
        btnBpmMinus = root.findViewById(R.id.btn_bpm_minus);
        btnBpmPlus = root.findViewById(R.id.btn_bpm_plus);
        tvBeats = root.findViewById(R.id.tv_beats);
        btnBeatsMinus = root.findViewById(R.id.btn_beats_minus);
        btnBeatsPlus = root.findViewById(R.id.btn_beats_plus);
        btnMetronomePlay = root.findViewById(R.id.btn_metronome_play);
        btnSoundEffect = root.findViewById(R.id.btn_sound_effect);
    }

    public static FraMainThreeBinding bind(View root) {
        return new FraMainThreeBinding(root);
    }

    /**
     * All six buttons share the one listener; the containers and the readouts are left without
     * one.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        btnBpmMinus.setOnClickListener(listener);
        btnBpmPlus.setOnClickListener(listener);
        btnBeatsMinus.setOnClickListener(listener);
        btnBeatsPlus.setOnClickListener(listener);
        btnMetronomePlay.setOnClickListener(listener);
        btnSoundEffect.setOnClickListener(listener);
    }
}
