/*
 * Sends a click to one of two static SpeedSelectDialog handlers, chosen by the mode fixed at
 * construction.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.view.View;

public final class SpeedSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final SpeedSelectDialog speedSelectDialog;

    public SpeedSelectClickListener(SpeedSelectDialog speedSelectDialog, int mode) {
        this.mode = mode;
        this.speedSelectDialog = speedSelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SpeedSelectDialog.handleCancel(this.speedSelectDialog, view);
                return;
            // Any mode other than 0 confirms, so both 1 and an unexpected value such as 5 reach
            // handleConfirm.
            default:
                SpeedSelectDialog.handleConfirm(this.speedSelectDialog, view);
                return;
        }
    }
}
