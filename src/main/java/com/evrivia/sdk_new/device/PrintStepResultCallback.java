/*
 * Turns a single print result into one of four static PrinterHelper handlers, each receiving the
 * helper, the caller callback, the bitmap and the print parameter along with the result. Mode 0
 * handles a Luck print, 1 label V2 downloading, 2 the label V2 result, and any other value a pixel
 * list result. Unlike the other print callbacks, this one keeps no device.
 */
package com.evrivia.sdk_new.device;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;

public final class PrintStepResultCallback implements ResultSingleCallback {
    public final int mode;
    public final PrinterHelper printerHelper;
    public final OnPrintCallback callback;
    public final Bitmap bitmap;
    public final int printParam;

    public PrintStepResultCallback(PrinterHelper printerHelper, OnPrintCallback onPrintCallback, Bitmap bitmap, int printParam, int mode) {
        this.mode = mode;
        this.printerHelper = printerHelper;
        this.callback = onPrintCallback;
        this.bitmap = bitmap;
        this.printParam = printParam;
    }

    @Override // com.evrivia.sdk_new.callback.ResultSingleCallback
    public final void onResult(Object obj) {
        int i = this.mode;
        // The cast runs before the switch, so a result that is not an Integer throws whatever the
        // mode.
        Integer num = (Integer) obj;
        switch (i) {
            case 0:
                PrinterHelper.onPrintLuckResult(this.printerHelper, this.callback, this.bitmap, this.printParam, num);
                return;
            case 1:
                PrinterHelper.onPrintLabelV2DownloadingResult(this.printerHelper, this.callback, this.bitmap, this.printParam, num);
                return;
            case 2:
                PrinterHelper.onPrintLabelV2Result(this.printerHelper, this.callback, this.bitmap, this.printParam, num);
                return;
            // Any mode outside 0 to 2 ends up here.
            default:
                PrinterHelper.onPrintPixListResult(this.printerHelper, this.callback, this.bitmap, this.printParam, num);
                return;
        }
    }
}
