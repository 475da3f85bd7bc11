/*
 * Stand-in for com.blankj.utilcode.util.SizeUtils (AndroidUtilCode, not served here). It reads
 * the system metrics, so it works in field initialisers before any context exists.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
