/*
 * Receives printer SDK events for one job started by PrintTaskCallback. Both branches of
 * onPrintFail do the same steps, and so do both branches of onPrintSuccess, so the mode changes
 * nothing here. Page progress, start and end events are passed on to PrintCallbackDispatcher
 * together with this instance.
 */
package app.evmevel;

import android.graphics.Bitmap;

import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity;
import com.evrivia.sdk_new.callback.OnPrintCallback;

import print.callback.PrintCallbackDispatcher;

public final class PrintProgressCallback implements OnPrintCallback {
    public final int mode;
    public final PrintTaskCallback owner;

    public PrintProgressCallback(PrintTaskCallback printTaskCallback, int mode) {
        this.mode = mode;
        this.owner = printTaskCallback;
    }

    @Override
    public final void onPrintFail(int errorCode) {
        switch (this.mode) {
            case 0: {
                EvmeVelPrintActivity evmeVelPrintActivity = this.owner.activity;
                // On failure, EvmeVelRunnable mode 2 is queued on the UI thread, and the error
                // code is then shown through showPrinterStatus.
                evmeVelPrintActivity.runOnUiThread(new EvmeVelRunnable(evmeVelPrintActivity, 2));
                evmeVelPrintActivity.showPrinterStatus(errorCode);
                return;
            }
            default: {
                EvmeVelPrintActivity evmeVelPrintActivity = this.owner.activity;
                evmeVelPrintActivity.runOnUiThread(new EvmeVelRunnable(evmeVelPrintActivity, 2));
                evmeVelPrintActivity.showPrinterStatus(errorCode);
                return;
            }
        }
    }

    @Override
    public final void onPrintIndexEnd(Bitmap bitmap, int index, int total) {
        PrintCallbackDispatcher.notifyBitmapReady(this, bitmap, index, total);
    }

    @Override
    public final void onPrintIndexStart(Bitmap bitmap, int index, int total) {
        PrintCallbackDispatcher.notifyBitmapSent(this, bitmap, index, total);
    }

    @Override
    public final void onPrintSuccess() {
        switch (this.mode) {
            case 0: {
                EvmeVelPrintActivity evmeVelPrintActivity = this.owner.activity;
                // The session's printCount feeds the print length that PrintParamProvider reports,
                // and PrintTaskCallback.onSuccess(Object) resets it to 0 when a status query
                // returns an error.
                evmeVelPrintActivity.deviceCallback.printCount++;
                evmeVelPrintActivity.onPrintSuccess();
                return;
            }
            default: {
                EvmeVelPrintActivity evmeVelPrintActivity = this.owner.activity;
                evmeVelPrintActivity.deviceCallback.printCount++;
                evmeVelPrintActivity.onPrintSuccess();
                return;
            }
        }
    }

    @Override
    public final void onPrinting(int index, int total) {
        PrintCallbackDispatcher.notifyProgress(this, index, total);
    }

    @Override
    public final void onStartPrint() {
        PrintCallbackDispatcher.notifyCompleted(this);
    }
}
