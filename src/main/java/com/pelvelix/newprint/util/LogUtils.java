package com.pelvelix.newprint.util;

import android.util.Log;

/** Debug logging under one tag. */
public abstract class LogUtils {

    private static final String TAG = "NewPrint";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
