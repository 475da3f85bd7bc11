/*
 * Finds the sound-picking screen's title bar and list under one root and sets the title while
 * binding.
 */
package com.seldelix.new_music_edit_11.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.lingyue.R;

/**
 * Binding of activity_metronome_sound_effect, written by hand: no data binding compiler runs here.
 */
public class ActivityMetronomeSoundEffectBinding {
    public final View root;
    public final LayoutTitleBarBinding includeTitleBar;
    public final RecyclerView rv;

    private ActivityMetronomeSoundEffectBinding(View root) {
        this.root = root;
        includeTitleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.include_title_bar));
        // The title is set at bind time, so any text the layout declares is replaced before the
        // screen shows.
        includeTitleBar.setTitleStr("音效");
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityMetronomeSoundEffectBinding bind(View root) {
        return new ActivityMetronomeSoundEffectBinding(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        includeTitleBar.setOnClickListener(listener);
    }
}
