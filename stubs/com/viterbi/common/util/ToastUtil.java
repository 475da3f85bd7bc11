/*
 * Stand-in for com.viterbi.common.util.ToastUtil of an outside library that no registry serves.
 */
package com.viterbi.common.util;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(VTBApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
