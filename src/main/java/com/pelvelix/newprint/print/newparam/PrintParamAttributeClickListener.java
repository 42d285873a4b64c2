/*
 * Handles the two buttons of the print parameter screen. One closes the activity through finish,
 * and the other calls its onSure action.
 */
package com.pelvelix.newprint.print.newparam;

import android.view.View;

public final class PrintParamAttributeClickListener implements View.OnClickListener {
    public final PrintParamAttributeActivity activity;
    public final int mode;

    public PrintParamAttributeClickListener(PrintParamAttributeActivity printParamAttributeActivity, int mode) {
        this.mode = mode;
        this.activity = printParamAttributeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 finishes without calling onSure; any other value runs onSure instead.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.onSure();
                return;
        }
    }
}
