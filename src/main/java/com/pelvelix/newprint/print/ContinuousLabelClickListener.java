/*
 * Routes a tap to one of three static handlers of PrintContinuousLabelActivity and passes the
 * clicked view through unchanged; because the action code is final, each listener instance always
 * calls the same handler.
 */
package com.pelvelix.newprint.print;

import android.view.View;

public final class ContinuousLabelClickListener implements View.OnClickListener {
    // Selects which click handler of the activity this instance runs.
    public final int action;
    public final PrintContinuousLabelActivity activity;

    public ContinuousLabelClickListener(PrintContinuousLabelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 maps to the print handler, 1 to close, and any other code to the parameter button
        // handler.
        switch (this.action) {
            case 0:
                PrintContinuousLabelActivity.dispatchPrintClick(this.activity, view);
                return;
            case 1:
                PrintContinuousLabelActivity.onCloseButtonClick(this.activity, view);
                return;
            default:
                PrintContinuousLabelActivity.onParamButtonClick(this.activity, view);
                return;
        }
    }
}
