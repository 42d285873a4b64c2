/*
 * Runs one of two deferred actions on PdfAssetsActivity, chosen by the action code. Code 0 starts
 * loading the asset list, and any other code sets firstLoad back to true. The page callback posts
 * code 1 after a 200 ms delay, so scroll-based group syncing resumes once a programmatic jump has
 * settled.
 */
package template.events;

import app.listeners2.ActivityCallback;
import app.permission.PrinterManager;
import com.pelvelix.newprint.template.PdfAssetsActivity;
import com.evrivia.sdk_new.device.PrinterHelper;

public final class PdfAssetsRunnable implements Runnable {
    public final int action;
    public final PdfAssetsActivity activity;

    public PdfAssetsRunnable(PdfAssetsActivity pdfAssetsActivity, int action) {
        this.action = action;
        this.activity = pdfAssetsActivity;
    }

    @Override
    public final void run() {
        PdfAssetsActivity pdfAssetsActivity = this.activity;
        switch (this.action) {
            case 0:
                pdfAssetsActivity.showLoadingDialog();
                PrinterManager.getInstance();
                // With a connected printer, the model query goes through PrinterHelper with an
                // ActivityCallback. Otherwise assets load at once with an empty string argument.
                if (PrinterManager.isConnected()) {
                    PrinterManager.getInstance();
                    ActivityCallback activityCallback = new ActivityCallback(pdfAssetsActivity);
                    PrinterHelper.getInstance().printerModelLuck(activityCallback);
                    return;
                } else {
                    pdfAssetsActivity.loadAssets("");
                    return;
                }
            default:
                pdfAssetsActivity.firstLoad = true;
                return;
        }
    }
}
