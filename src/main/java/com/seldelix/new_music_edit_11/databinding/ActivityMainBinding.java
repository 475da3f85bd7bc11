/*
 * Holds the main screen's views found under one root: the embedded metronome panel as its own
 * binding, the create button and the list of saved pieces.
 */
package com.seldelix.new_music_edit_11.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.lingyue.R;

/**
 * Binding of activity_main, written by hand: no data binding compiler runs here.
 */
public class ActivityMainBinding {
    public final View root;
    public final FraMainThreeBinding includeMetronome;
    public final TextView btnCreate;
    public final RecyclerView rvMusic;

    private ActivityMainBinding(View root) {
        this.root = root;
        includeMetronome = FraMainThreeBinding.bind(root.findViewById(R.id.include_metronome));
        btnCreate = root.findViewById(R.id.btn_create);
        rvMusic = root.findViewById(R.id.rv_music);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    /**
     * Fans one listener out to the metronome's six buttons and to the create button, so
     * MainActivity's onClickCallback gets each tap and switches on the view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        includeMetronome.setOnClickListener(listener);
        btnCreate.setOnClickListener(listener);
    }
}
