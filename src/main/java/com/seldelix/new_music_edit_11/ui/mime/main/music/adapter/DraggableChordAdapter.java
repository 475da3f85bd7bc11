/*
 * Backs a drag-sortable grid of chord buttons, keeping the chords in its own list, which setChords
 * replaces and addChord and onRemove change. As the grid's drag listener it hides the cell being
 * dragged after onDragStart and reorders the list in onMove, so the order shown is the order later
 * read through getChords. Each cell is a square button sized by setItemSize and labelled with a
 * short form of the chord name.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.widget.drag.DragGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ning.zuo.lingyue.R;

/**
 * 拖动排序适配器
 */
public class DraggableChordAdapter extends BaseAdapter implements DragGridView.DragListener {

    /**
     * 要拖动的list
     */
    private List<ChordEntity> chords = new ArrayList<>();

    /**
     * 记录正在被拖动的item位置，需要单独记录下来特殊处理
     */
    public int hiddenPosition = -1;

    /**
     * 开始拖动DragGridView的某个position的item
     */
    @Override
    public void onDragStart(int position) {
        // getView draws the cell at this position invisible while it is being dragged.
        hiddenPosition = position;
        notifyDataSetChanged();
    }

    /**
     * DragGridView内的某个item拖动到某个position时将list中的数据做出改变顺序的处理
     */
    @Override
    public void onMove(int startPosition, int endPosition) {
        ChordEntity startChord = chords.get(startPosition);
        // Adjacent swaps carry the start item to endPosition and shift the items between by one
        // place; for example moving 0 to 3 in [A,B,C,D] gives [B,C,D,A], and moving 3 to 0 gives
        // [D,A,B,C].
        if (startPosition < endPosition) {
            for (int i = startPosition; i < endPosition; i++) {
                Collections.swap(chords, i, i + 1);
            }
        } else if (startPosition > endPosition) {
            for (int i = startPosition; i > endPosition; i--) {
                Collections.swap(chords, i, i - 1);
            }
        }
        chords.set(endPosition, startChord);
    }

    @Override
    public void onRemove(int position) {
        // Positions at or past the end of the list are ignored.
        if (chords != null && position < chords.size()) {
            chords.remove(position);
            notifyDataSetChanged();
        }
    }

    public boolean containsChord(ChordEntity chordEntity) {
        // contains compares with ChordEntity's equals, so whether two chords count as the same
        // depends on that class.
        return chords != null && chords.contains(chordEntity);
    }

    public void addChord(ChordEntity chordEntity) {
        chords.add(chordEntity);
        notifyDataSetChanged();
    }

    public void setChords(List<ChordEntity> allChords) {
        chords.clear();
        chords.addAll(allChords);
        notifyDataSetChanged();
    }

    /**
     * Width and height of each cell in pixels; it stays 0 until setItemSize is called and only
     * reaches cells bound after that.
     */
    private int itemSize;

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        return chords != null ? chords.size(): 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChordViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chord_select_press_btn2, parent, false);
            viewHolder = ChordViewHolder.create(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChordViewHolder) convertView.getTag();
        }

        // 动态调整pressButton大小
        ViewGroup.LayoutParams params = viewHolder.rootView.getLayoutParams();
        if (params != null) {
            params.height = itemSize;
            params.width = itemSize;
            viewHolder.rootView.setLayoutParams(params);
        }

        // 设置按钮文本
        ChordEntity chord = getItem(position);
        // Spaces are removed and the label is cut to two characters, so a name like "C maj" shows
        // as "Cm".
        String name = chord.getName().replaceAll(" ", "");
        if (name.length() > 2) {
            name = name.substring(0, 2);
        }

        viewHolder.label.setText(name);
        if (position == hiddenPosition) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public ChordEntity getItem(int position) {
        return chords.get(position);
    }

    public List<ChordEntity> getChords() {
        return chords;
    }

    private static class ChordViewHolder {
        View rootView;
        public TextView label;

        public ChordViewHolder(View rootView, TextView label) {
            this.rootView = rootView;
            this.label = label;
        }

        public static ChordViewHolder create(View rootView) {
            // The inflated layout's root must be the TextView itself, since it is cast directly.
            TextView label = (TextView) rootView;
            return new ChordViewHolder(rootView, label);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it is moved.
        return position;
    }
}
