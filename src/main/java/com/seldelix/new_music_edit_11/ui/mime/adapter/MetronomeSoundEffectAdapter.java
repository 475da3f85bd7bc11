/*
 * Lists metronome sound names in rows and marks the row at selectedIndex as selected.
 */
package com.seldelix.new_music_edit_11.ui.mime.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import ning.zuo.lingyue.R;

/**
 * The metronome's sounds by name; the selected one is highlighted.
 */
public class MetronomeSoundEffectAdapter extends BaseRecylerAdapter<String> {
    /**
     * -1 matches no position, so no row is selected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public MetronomeSoundEffectAdapter(Context context, List<String> beans, int resLayoutId) {
        super(context, beans, resLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_title, mDatas.get(position));
        // Every bind sets the selected state, so recycled rows never keep a stale highlight.
        holder.itemView.setSelected(selectedIndex == position);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh redraws the old and the new selected rows together.
        notifyDataSetChanged();
    }
}
