/*
 * Maps a fixed action code to one of three static click handlers of PrintActivity (close,
 * parameter dialog, print) and forwards the clicked view.
 */
package com.pelvelix.newprint.print;

import android.view.View;

public final class PrintActivityClickListener implements View.OnClickListener {
    // Selects which click handler of the activity this instance runs.
    public final int action;
    public final PrintActivity activity;

    public PrintActivityClickListener(PrintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 or 1, not only 2, runs handlePrintClick.
        switch (this.action) {
            case 0:
                PrintActivity.handleCloseClick(this.activity, view);
                return;
            case 1:
                PrintActivity.showParamDialogClick(this.activity, view);
                return;
            default:
                PrintActivity.handlePrintClick(this.activity, view);
                return;
        }
    }
}
