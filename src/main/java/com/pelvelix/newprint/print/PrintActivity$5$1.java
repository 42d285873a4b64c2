/*
 * Relays the progress of one folder-paper print job. Per-page start and end events go to
 * PrintCallbackDispatcher, while the final result goes to the PrintActivity held by the parent
 * callback. onPrintSuccess reports the bitmap captured at construction rather than one from the
 * events, so the activity's records use the page it asked to print.
 */
package com.pelvelix.newprint.print;

import android.graphics.Bitmap;

import print.callback.PrintCallbackDispatcher;
import com.evrivia.sdk_new.callback.OnPrintCallback;

class PrintActivity$5$1 implements OnPrintCallback {
    final PrintActivity$5 parent;
    final Bitmap finalPrintBitmap;

    public PrintActivity$5$1(PrintActivity$5 outer, Bitmap bitmap) {
        this.parent = outer;
        this.finalPrintBitmap = bitmap;
    }

    @Override
    public void onStartPrint() {
    }

    @Override
    public final void onPrintIndexStart(Bitmap bitmap, int current, int total) {
        PrintCallbackDispatcher.notifyBitmapSent(this, bitmap, current, total);
    }

    @Override
    public final void onPrintIndexEnd(Bitmap bitmap, int current, int total) {
        PrintCallbackDispatcher.notifyBitmapReady(this, bitmap, current, total);
    }

    @Override
    public void onPrinting(int current, int total) {
    }

    @Override
    public void onPrintSuccess() {
        parent.activity.onPrintSuccess(finalPrintBitmap);
    }

    @Override
    public void onPrintFail(int errorCode) {
        parent.activity.onPrintFail(errorCode);
    }
}
