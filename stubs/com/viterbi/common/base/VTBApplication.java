/*
 * Stand-in for com.viterbi.common.base.VTBApplication, the application class of an outside library
 * that no registry serves. It gives the application context to code that has none.
 */
package com.viterbi.common.base;

import android.app.Application;
import android.content.Context;

public class VTBApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
