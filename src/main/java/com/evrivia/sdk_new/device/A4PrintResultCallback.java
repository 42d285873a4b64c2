/*
 * Turns a single print result into a call to one of two static A4 print handlers on PrinterHelper.
 * It carries the helper, the caller's print callback, the device, the bitmap and the print
 * parameter, so the handler gets them together with the result. The mode set at construction picks
 * the handler and also decides which A4 device type the stored device is cast to.
 */
package com.evrivia.sdk_new.device;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

public final class A4PrintResultCallback implements ResultSingleCallback {
    /**
     * Only 0 is singled out: it picks onPrintA4Result, and every other value falls to
     * onPrint3Result.
     */
    public final int mode;
    public final PrinterHelper printerHelper;
    public final OnPrintCallback callback;
    public final BaseNormalDevice device;
    public final Bitmap bitmap;
    public final int printParam;

    public A4PrintResultCallback(PrinterHelper printerHelper, OnPrintCallback onPrintCallback, BaseNormalDevice device, Bitmap bitmap, int printParam, int mode) {
        this.mode = mode;
        this.printerHelper = printerHelper;
        this.callback = onPrintCallback;
        this.device = device;
        this.bitmap = bitmap;
        this.printParam = printParam;
    }

    /**
     * Both branches cast the result to Integer, so any other result type throws
     * ClassCastException.
     */
    @Override // com.evrivia.sdk_new.callback.ResultSingleCallback
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0: {
                Integer num = (Integer) obj;
                // The cast to BaseA4Device fails at run time if mode 0 was paired with a device of
                // another type.
                PrinterHelper.onPrintA4Result(this.printerHelper, this.callback, (BaseA4Device) this.device, this.bitmap, this.printParam, num);
                break;
            }
            default: {
                Integer num = (Integer) obj;
                // The device must really be a BaseLujiangNewA4Device here, or this cast throws.
                PrinterHelper.onPrint3Result(this.printerHelper, this.callback, (BaseLujiangNewA4Device) this.device, this.bitmap, this.printParam, num);
                break;
            }
        }
    }
}
