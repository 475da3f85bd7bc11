/*
 * Stand-in for com.blankj.utilcode.util.ScreenUtils (AndroidUtilCode, not served here).
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    /** The display's width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
