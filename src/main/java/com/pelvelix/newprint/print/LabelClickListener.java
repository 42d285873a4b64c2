/*
 * Routes taps from PrintLabelActivity's controls to one of five static handlers (print parameters,
 * previous page, next page, print, finish) by a fixed action code, passing the tapped view along.
 */
package com.pelvelix.newprint.print;

import android.view.View;

public final class LabelClickListener implements View.OnClickListener {
    // Selects which click handler of the activity this instance runs.
    public final int action;
    public final PrintLabelActivity activity;

    public LabelClickListener(PrintLabelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 are matched exactly; 4 and any unlisted value reach onFinishClick, so a
        // wrong code triggers the finish handler instead of being ignored.
        switch (this.action) {
            case 0:
                PrintLabelActivity.onPrintParamClick(this.activity, view);
                return;
            case 1:
                PrintLabelActivity.onPrePageClick(this.activity, view);
                return;
            case 2:
                PrintLabelActivity.onNextPageClick(this.activity, view);
                return;
            case 3:
                PrintLabelActivity.onPrintClick(this.activity, view);
                return;
            default:
                PrintLabelActivity.onFinishClick(this.activity, view);
                return;
        }
    }
}
