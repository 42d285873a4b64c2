/*
 * Configures a printer with density 0 to 16, compression and tag paper adjustment, and prints
 * label pages in a loop. Label pages are aligned with automatic position adjustment, and printTag
 * reports progress through the page callbacks instead of the per-page result.
 */
package com.evrivia.sdk_new.device.normal;

import app.tasks.PrinterChannel;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultPageCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

public class DP_Y50 extends BaseNormalDevice {

    public DP_Y50() {
        super();
        setMinDensity(0);
        setMaxDensity(16);

        setCompress(true);

        setTagNeedAdjustPaper(true);
        // This is the inherited end-line feed setting, set here to 140 dots.
        setEndLineDot(140);
    }

    @Override
    public void printReverseLineDotsLuck(int lines) {
        // lines is cast to a byte, so only 0 to 255 are kept and 256 would be sent as 0.
        PrinterChannel.getInstance().send(null, new byte[]{0x1F, 0x11, 0x10, (byte)lines});
    }

    @Override
    public void printTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        enablePrinterLuck();

        printerWakeupLuck();

        if (index == 1) {
            // Position adjustment uses 81 before the first page and 80 after the last, so a
            // single-page job runs both.
            adjustPositionAuto(81);
        }

        sendBitmap(bmp);

        printerPositionLuck();

        if (index == total) {
            adjustPositionAuto(80);
        }

        // The callback is never called here. printTag passes null and reports success itself.
        stopPrintJobLuckNoCallback();
    }

    @Override
    public void printTag(Bitmap bmp, int total, ResultPageCallback<Integer> callback) {
        // callback must not be null. With total 0 the loop is skipped, and onSuccess(0) is still
        // called without printing anything.
        for (int i = 1; i <= total; i++) {
            callback.onPageIndexStart(bmp, i, total);
            printTagOnce(bmp, i, total, null);
            callback.onPageIndexEnd(bmp, i, total);
        }

        callback.onSuccess(0);
    }
}
