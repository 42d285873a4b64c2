/*
 * Sends a click to one of two static PaperSizeDialog handlers, chosen by the mode fixed at
 * construction.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.view.View;

public final class PaperSizeClickListener implements View.OnClickListener {
    public final int mode;
    public final PaperSizeDialog paperSizeDialog;

    public PaperSizeClickListener(PaperSizeDialog paperSizeDialog, int mode) {
        this.mode = mode;
        this.paperSizeDialog = paperSizeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PaperSizeDialog.handleCancel(this.paperSizeDialog, view);
                return;
            // Any mode other than 0 confirms, so both 1 and an unexpected value such as 5 call
            // handleConfirm.
            default:
                PaperSizeDialog.handleConfirm(this.paperSizeDialog, view);
                return;
        }
    }
}
