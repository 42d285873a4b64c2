/*
 * Invokes one of six static steps of PrintContinuousLabelActivity, covering preview capture,
 * OpenCV setup, the printer call and re-enabling the print button, chosen by a final action code
 * so one instance always runs the same step.
 */
package com.pelvelix.newprint.print;

public final class ContinuousLabelRunnable implements Runnable {
    // Selects which activity callback this instance runs.
    public final int action;
    public final PrintContinuousLabelActivity activity;

    public ContinuousLabelRunnable(PrintContinuousLabelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 are matched exactly; 5 and any unlisted value fall through to
        // initOpenCvForPreview, so an out-of-range code runs the preview setup instead of being
        // rejected.
        switch (this.action) {
            case 0:
                PrintContinuousLabelActivity.captureOriBitmapAndPreview(this.activity);
                return;
            case 1:
                PrintContinuousLabelActivity.enablePrintButtonOnFail(this.activity);
                return;
            case 2:
                PrintContinuousLabelActivity.initOpenCvForPrint(this.activity);
                return;
            case 3:
                PrintContinuousLabelActivity.callPrinterInner(this.activity);
                return;
            case 4:
                PrintContinuousLabelActivity.enablePrintButtonOnSuccess(this.activity);
                return;
            default:
                PrintContinuousLabelActivity.initOpenCvForPreview(this.activity);
                return;
        }
    }
}
