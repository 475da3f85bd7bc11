/*
 * Looks up the compose screen's views once from an inflated root and keeps them as fields, with a
 * nested binding for the included title bar. bind only wraps findViewById, so a field is null if
 * the layout lacks that id. setOnClickListener sends the title bar's buttons and the play and add
 * buttons to one listener, which tells them apart by view id.
 */
package com.seldelix.new_music_edit_11.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_music_edit_11.widget.drag.DragGridView;
import com.seldelix.new_music_edit_11.widget.view.ChordView;

import ning.zuo.lingyue.R;

/**
 * Binding of activity_creation_music, written by hand: no data binding compiler runs here.
 */
public class ActivityCreationMusicBinding {
    public final View root;
    public final LayoutTitleBarBinding includeTitleBar;
    public final RecyclerView rvChord;
    public final ChordView chordView;
    public final TextView tvChordName;
    public final TextView btnPlay;
    public final TextView btnAdd;
    public final LinearLayout llChordGroup;
    public final DragGridView dragGridView;
    public final View viewDeleteRegion;

    private ActivityCreationMusicBinding(View root) {
        this.root = root;
        // The include's id is searched for first; the title bar's own ids are then looked up
        // beneath that root.
        includeTitleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.include_title_bar));
        rvChord = root.findViewById(R.id.rv_chord);
        chordView = root.findViewById(R.id.chord_view);
        tvChordName = root.findViewById(R.id.tv_chord_name);
        btnPlay = root.findViewById(R.id.btn_play);
        btnAdd = root.findViewById(R.id.btn_add);
        llChordGroup = root.findViewById(R.id.ll_chord_group);
        dragGridView = root.findViewById(R.id.drag_grid_view);
        viewDeleteRegion = root.findViewById(R.id.view_delete_region);
    }

    public static ActivityCreationMusicBinding bind(View root) {
        return new ActivityCreationMusicBinding(root);
    }

    /**
     * The chord list, chord view, drag grid and delete region get no listener here; only these
     * clickable views share the one passed in.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        includeTitleBar.setOnClickListener(listener);
        btnPlay.setOnClickListener(listener);
        btnAdd.setOnClickListener(listener);
    }
}
