/*
 * Binds a list of chords to a recycler list, showing each chord's name and marking one row as
 * selected; setSelectedIndex moves the mark and redraws every row.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music.adapter;

import android.content.Context;

import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import ning.zuo.lingyue.R;

/**
 * 和弦-名称适配器
 */
public class ChordListAdapter extends BaseRecylerAdapter<ChordEntity> {

    /**
     * Set by setButtonClickListener; the adapter does not call it yet.
     */
    private BaseRecylerAdapter.OnButtonClickListener<ChordEntity> buttonClickListener;
    private Context context;
    /**
     * Starts at 0, so the first row is marked until setSelectedIndex is called; a value outside
     * the list marks no row.
     */
    private int selectedIndex = 0;

    public ChordListAdapter(Context context, List<ChordEntity> beans, int resLayoutId) {
        super(context, beans, resLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ChordEntity bean = mDatas.get(position);
        holder.setText(R.id.tv_title, bean.getName());
        // The selected flag is set on both the title and the row container, and cleared on every
        // other row, because recycled holders keep their old state.
        holder.getView(R.id.tv_title).setSelected(selectedIndex == position);
        holder.getView(R.id.child_item).setSelected(selectedIndex == position);
    }

    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener<ChordEntity> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }
}
