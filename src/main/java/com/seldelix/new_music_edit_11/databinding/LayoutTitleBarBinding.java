/*
 * Finds the shared title bar's back button, title and right-hand button under an included root.
 */
package com.seldelix.new_music_edit_11.databinding;

import android.view.View;
import android.widget.TextView;

import ning.zuo.lingyue.R;

/**
 * Binding of layout_title_bar, written by hand: no data binding compiler runs here.
 */
public class LayoutTitleBarBinding {
    public final View root;
    public final TextView icBack;
    public final TextView tvTitle;
    public final TextView ivBtRight;

    private LayoutTitleBarBinding(View root) {
        this.root = root;
        icBack = root.findViewById(R.id.ic_back);
        tvTitle = root.findViewById(R.id.tv_title);
        ivBtRight = root.findViewById(R.id.iv_bt_right);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }

    /**
     * Back and the right-hand button share the listener; the title text gets none.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        icBack.setOnClickListener(listener);
        ivBtRight.setOnClickListener(listener);
    }

    /**
     * Replaces the title text, as ActivityMetronomeSoundEffectBinding does while binding.
     */
    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
