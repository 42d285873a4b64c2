/*
 * Passes print events to the interface defaults. Index start and end events are always passed on,
 * the progress and start events are filtered by mode, and fail and success events are dropped.
 */
package app.print.crop;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.OnPrintCallback;

/**
 * 裁切页打印进度回调
 */
public final class PrintProgressCallback implements OnPrintCallback {
    public final int mode;

    /**
     * @param mode 为 0 时不转发进度与开始事件
     */
    public PrintProgressCallback(int mode) { this.mode = mode; }

    @Override
    public void onPrintIndexStart(Bitmap bitmap, int index, int total) {
        // Forwarded whatever the mode.
        OnPrintCallback.super.onPrintIndexStart(bitmap, index, total);
    }

    @Override
    public void onPrintIndexEnd(Bitmap bitmap, int index, int total) {
        OnPrintCallback.super.onPrintIndexEnd(bitmap, index, total);
    }

    @Override
    public void onPrinting(int index, int total) {
        switch (mode) {
            case 0: break;
            default: OnPrintCallback.super.onPrinting(index, total); break;
        }
    }

    @Override
    public void onPrintFail(int errorCode) {
    }

    @Override
    public void onStartPrint() {
        switch (mode) {
            case 0: break;
            default: OnPrintCallback.super.onStartPrint(); break;
        }
    }
    @Override
    public void onPrintSuccess() {
    }
}
