/*
 * Turns a single print result into a call to one of two static print handlers on PrinterHelper for
 * normal devices. The helper, caller callback, device, bitmap and print parameter are stored at
 * construction and passed along with the result. Mode 0 calls onPrintResult and any other mode
 * calls onPrint2Result; both take the device as a BaseNormalDevice, so no further cast is needed.
 */
package com.evrivia.sdk_new.device;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

public final class NormalPrintResultCallback implements ResultSingleCallback {
    public final int mode;
    public final PrinterHelper printerHelper;
    public final OnPrintCallback callback;
    public final BaseNormalDevice device;
    public final Bitmap bitmap;
    public final int printParam;

    public NormalPrintResultCallback(PrinterHelper printerHelper, OnPrintCallback onPrintCallback, BaseNormalDevice baseNormalDevice, Bitmap bitmap, int printParam, int mode) {
        this.mode = mode;
        this.printerHelper = printerHelper;
        this.callback = onPrintCallback;
        this.device = baseNormalDevice;
        this.bitmap = bitmap;
        this.printParam = printParam;
    }

    @Override // com.evrivia.sdk_new.callback.ResultSingleCallback
    public final void onResult(Object obj) {
        // Only mode 0 has its own branch; every other value, negatives included, goes to
        // onPrint2Result.
        switch (this.mode) {
            case 0: {
                // The result must be an Integer in both branches, or the cast throws
                // ClassCastException.
                Integer num = (Integer) obj;
                PrinterHelper.onPrintResult(this.printerHelper, this.callback, this.device, this.bitmap, this.printParam, num);
                break;
            }
            default: {
                Integer num = (Integer) obj;
                PrinterHelper.onPrint2Result(this.printerHelper, this.callback, this.device, this.bitmap, this.printParam, num);
                break;
            }
        }
    }
}
