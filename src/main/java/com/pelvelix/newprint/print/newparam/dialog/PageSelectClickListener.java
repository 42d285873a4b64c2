/*
 * Sends a click to one of two static PageSelectDialog handlers, chosen by the mode fixed at
 * construction.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.view.View;

public final class PageSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final PageSelectDialog pageSelectDialog;

    public PageSelectClickListener(PageSelectDialog pageSelectDialog, int mode) {
        this.mode = mode;
        this.pageSelectDialog = pageSelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PageSelectDialog.handleCancel(this.pageSelectDialog, view);
                return;
            // Any mode other than 0 confirms, so both 1 and an unexpected value such as 5 call
            // handleConfirm.
            default:
                PageSelectDialog.handleConfirm(this.pageSelectDialog, view);
                return;
        }
    }
}
