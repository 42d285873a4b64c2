/*
 * Sends a click to one of two static PaperTypeDialog handlers, chosen by the construction-time
 * mode; here mode 0 confirms.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.view.View;

public final class PaperTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final PaperTypeDialog paperTypeDialog;

    public PaperTypeClickListener(PaperTypeDialog paperTypeDialog, int mode) {
        this.mode = mode;
        this.paperTypeDialog = paperTypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Unlike the other dialog listeners, 0 maps to onConfirmClick, and every other mode,
            // such as 1, reaches onCancelClick.
            case 0:
                PaperTypeDialog.onConfirmClick(this.paperTypeDialog, view);
                return;
            default:
                PaperTypeDialog.onCancelClick(this.paperTypeDialog, view);
                return;
        }
    }
}
