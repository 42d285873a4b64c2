/*
 * Runs one of six static print lifecycle steps of PrintLabelActivity, such as state restore,
 * printer initialisation, the printer call and the success or failure UI, selected by a final
 * action code.
 */
package com.pelvelix.newprint.print;

public final class LabelRunnable implements Runnable {
    // Selects which activity callback this instance runs.
    public final int action;
    public final PrintLabelActivity activity;

    public LabelRunnable(PrintLabelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 are matched exactly; 5 and every other value run runSetPreviewCallback, so
        // an unexpected code is never rejected here.
        switch (this.action) {
            case 0:
                PrintLabelActivity.restorePrintState(this.activity);
                return;
            case 1:
                PrintLabelActivity.runPrintFailUi(this.activity);
                return;
            case 2:
                PrintLabelActivity.runPrinterInnerInit(this.activity);
                return;
            case 3:
                PrintLabelActivity.invokePrinterInner(this.activity);
                return;
            case 4:
                PrintLabelActivity.runPrintSuccessUi(this.activity);
                return;
            default:
                PrintLabelActivity.runSetPreviewCallback(this.activity);
                return;
        }
    }
}
