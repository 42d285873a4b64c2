/*
 * Reads six values from a BaseNormalDevice (battery, serial number, model, version, shut time and
 * density) and then finishes the info callback on the UI thread. Each request gets its own
 * PrinterHelper$12$n handler, and all six share one latch. run blocks the thread it runs on until
 * all six have counted down or 5000 ms have passed.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class PrinterHelper$12 implements Runnable {

    final PrinterHelper printerHelper;
    final BaseNormalDevice normalDevice;
    final OnPrinterInfoCallback callback;

    public PrinterHelper$12(PrinterHelper helper, BaseNormalDevice device, OnPrinterInfoCallback callback) {
        printerHelper = helper;
        normalDevice = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The count of 6 matches the six requests below. Adding a request without raising it lets
        // the wait end early, and removing one without lowering it makes every wait run to the
        // timeout.
        CountDownLatch latch = new CountDownLatch(6);
        normalDevice.getBatteryLuck(new PrinterHelper$12$1(this, latch));
        normalDevice.printerSNLuck(new PrinterHelper$12$2(this, latch));
        normalDevice.printerModelLuck(new PrinterHelper$12$3(this, latch));
        normalDevice.printerVersionLuck(new PrinterHelper$12$4(this, latch));
        normalDevice.getShutTimeLuck(new PrinterHelper$12$5(this, latch));
        normalDevice.getDensityLuck(new PrinterHelper$12$6(this, latch));
        try {
            // The boolean result is ignored, so onFinish follows whether every value arrived or
            // the timeout expired.
            latch.await(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt only prints the stack trace; onFinish is still posted.
            e.printStackTrace();
        }
        OnPrinterInfoCallback callback = this.callback;
        Runnable task = (Runnable) () -> {
            callback.onFinish();
        };
        PrinterUtil.runOnUi(task);
    }
}
