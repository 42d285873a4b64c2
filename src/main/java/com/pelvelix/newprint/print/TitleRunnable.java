/*
 * Runs one of four static setup or reset steps of PrintTitleActivity, covering layout, preview,
 * OpenCV initialisation and state reset, selected by a final action code.
 */
package com.pelvelix.newprint.print;

public final class TitleRunnable implements Runnable {
    // Selects which activity callback this instance runs.
    public final int action;
    public final PrintTitleActivity activity;

    public TitleRunnable(PrintTitleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any code other than 0, 1 or 2 resets the title state.
        switch (this.action) {
            case 0:
                PrintTitleActivity.initTitleLayout(this.activity);
                return;
            case 1:
                PrintTitleActivity.initTitlePreview(this.activity);
                return;
            case 2:
                PrintTitleActivity.initTitleOpenCv(this.activity);
                return;
            default:
                PrintTitleActivity.resetTitleState(this.activity);
                return;
        }
    }
}
