/*
 * Carries out one of five static steps of PrintActivity, from starting a print and OpenCV setup to
 * resetting the print button or state afterwards, chosen by a final action code.
 */
package com.pelvelix.newprint.print;

public final class PrintActivityRunnable implements Runnable {
    // Selects which activity callback this instance runs.
    public final int action;
    public final PrintActivity activity;

    public PrintActivityRunnable(PrintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 are matched exactly; 4 and anything else reset the print state through
        // resetPrintState.
        switch (this.action) {
            case 0:
                PrintActivity.runPrint(this.activity);
                return;
            case 1:
                PrintActivity.resetPrintButtonAfterSuccess(this.activity);
                return;
            case 2:
                PrintActivity.enablePrintButtonAfterFail(this.activity);
                return;
            case 3:
                PrintActivity.initOpenCvForPrint(this.activity);
                return;
            default:
                PrintActivity.resetPrintState(this.activity);
                return;
        }
    }
}
