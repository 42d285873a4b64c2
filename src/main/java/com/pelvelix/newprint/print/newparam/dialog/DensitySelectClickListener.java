/*
 * Dispatches the cancel and confirm buttons of the density picker to its static handlers,
 * according to the mode stored at construction.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.view.View;

public final class DensitySelectClickListener implements View.OnClickListener {
    public final int mode;

    public final DensitySelectDialog dialog;

    public DensitySelectClickListener(DensitySelectDialog densitySelectDialog, int mode) {
        this.mode = mode;
        this.dialog = densitySelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog passes 0 for cancel and 1 for confirm; any non-zero value confirms.
        switch (this.mode) {
            case 0:
                DensitySelectDialog.handleCancel(this.dialog, view);
                return;
            default:
                DensitySelectDialog.handleConfirm(this.dialog, view);
                return;
        }
    }
}
