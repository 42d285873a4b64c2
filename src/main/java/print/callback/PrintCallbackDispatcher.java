/*
 * Static print-event hooks whose bodies are empty, so each call returns at once and never touches
 * the callback, bitmap or counts.
 */
package print.callback;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.OnPrintCallback;

/**
 * No-op handlers for print callback events.
 */
public abstract class PrintCallbackDispatcher {

    public static void notifyBitmapReady(OnPrintCallback callback, Bitmap bitmap, int n, int m) {
    }

    public static void notifyBitmapSent(OnPrintCallback callback, Bitmap bitmap, int n, int m) {
    }

    public static void notifyProgress(OnPrintCallback callback, int current, int total) {
    }

    public static void notifyCompleted(OnPrintCallback callback) {
    }
}
