/*
 * Sends the current page to the printer once OpenCV is ready, then renders the following page
 * ahead of time. The page is the prefetched nextBitmap when one exists; otherwise it is rendered
 * for the current print index. Folder paper on a BaseA4Device is sent with printFolder and
 * everything else with printOnce, each with a callback that reports back to the activity.
 * Afterwards a task on the TaskExecutor renders index + 1 into nextBitmap and adds it to the
 * printer helper's bitmap cache, so the next call can skip rendering.
 */
package com.pelvelix.newprint.print;

import app.permission.PrinterManager;
import app.callback5.CallbackDispatcher;
import app.callback5.TaskExecutor;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;

import java.lang.ref.WeakReference;

import org.opencv.algorithm.LoaderCallback;

class PrintActivity$5 implements LoaderCallback {
    final PrintActivity activity;

    public PrintActivity$5(PrintActivity inner) {
        this.activity = inner;
    }

    @Override
    public void onSuccess() {
        final Bitmap printBitmap;
        if (PrintActivity.accessNextBitmap(activity) != null) {
            printBitmap = PrintActivity.accessNextBitmap(activity);
        } else {
            printBitmap = PrintActivity.accessGetPrintBitmap(activity, PrintActivity.accessIndexData(activity).getPrintIndex());
        }
        if (printBitmap != null && !printBitmap.isRecycled()) {
            // The device sees one-based page numbers: print index 0 goes out as page 1 of length,
            // where length is images × copies.
            final int dataIndex = PrintActivity.accessIndexData(activity).getPrintIndex() + 1;
            final int length = PrintActivity.accessIndexData(activity).getLength();
            final int paperType = PrintActivity.accessPrintParamView(activity).getPaperType();
            boolean isTattooMode = PrintActivity.accessPrintParamView(activity).getPrintMode() == 5;
            PrinterManager printerManager = PrinterManager.getInstance();

            if (PrinterManager.getCurrentDevice() instanceof BaseA4Device && paperType == 1) {
                printerManager.printFolder(printBitmap, isTattooMode, 16, dataIndex, length, new PrintActivity$5$1(this, printBitmap));
            } else {
                PrintActivity$5$2 callback = new PrintActivity$5$2(this, printBitmap);
                printerManager.callbackRef = new WeakReference<>(callback);
                PrinterManager.bindPrintCallback(callback, dataIndex);
                PrinterHelper.getInstance().printOnce(printBitmap, isTattooMode, 16, dataIndex, length,
                        new CallbackDispatcher(9, printerManager, false, callback));
            }
        }
        // Submitted even when no bitmap was sent, so a prefetch is attempted after every load.
        TaskExecutor.getInstance().submit(this::runPreviewBitmapUpdate);
    }

    @Override
    public void onError(int error) {
    }

    private void runPreviewBitmapUpdate() {
        // Index + 1 wraps over the images in getPrintImage, so with 3 images page index 4
        // prefetches the second image again.
        PrintActivity.accessSetNextBitmap(activity,
                PrintActivity.accessGetPrintBitmap(activity, PrintActivity.accessIndexData(activity).getPrintIndex() + 1));
        if (PrintActivity.accessNextBitmap(activity) != null) {
            Bitmap bitmap = PrintActivity.accessNextBitmap(activity);
            BaseDevice device = PrinterManager.getCurrentDevice();
            boolean isUsePrintGray = device != null ? device.isUsePrintGray() : false;
            PrinterHelper.getInstance().addBitmapCache(bitmap, isUsePrintGray);
        }
    }
}
