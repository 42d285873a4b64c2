package com.evrivia.sdk_new.callback;

import android.graphics.Bitmap;

/** Progress of a print job as the app sees it. */
public interface OnPrintCallback {
    default void onStartPrint() {}

    default void onPrintIndexStart(Bitmap bitmap, int index, int allNum) {}

    default void onPrintIndexEnd(Bitmap bitmap, int index, int allNum) {}

    /** Page currentIndex of printCount is on its way; the print screens may show it. */
    default void onPrinting(int currentIndex, int printCount) {}

    void onPrintSuccess();

    void onPrintFail(int failStatus);
}
