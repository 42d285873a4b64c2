package com.dorvivia.common.util;

import android.util.Log;

/**
 * Debug logging for the crop gestures; goes to logcat at debug level.
 */
public final class LJLogUtil {
    private LJLogUtil() {
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }
}
