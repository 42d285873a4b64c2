/*
 * Handles clicks for ConfirmDialog. Action 0 flips the check box, action 1 reports its state to
 * the dialog's OnSureListener and closes, and any other action closes without reporting.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import com.dorvivia.common.view.DrawableTextView;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int action) {
        this.action = action;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        switch (this.action) {
            case 0:
                DrawableTextView drawableTextView = confirmDialog.checkBox;
                // Example: a box that is checked (true) becomes unchecked (false). With no check
                // box, nothing happens.
                boolean z = drawableTextView != null ? drawableTextView.checked : false;
                if (drawableTextView != null) {
                    drawableTextView.setCheck(!z);
                    return;
                }
                return;
            case 1:
                OnSureListener onSureListener = confirmDialog.listener;
                if (onSureListener != null) {
                    DrawableTextView drawableTextView2 = confirmDialog.checkBox;
                    // A missing check box is reported as unchecked (false). The dialog is
                    // dismissed whether or not a listener is set.
                    onSureListener.onSure(drawableTextView2 != null ? drawableTextView2.checked : false);
                }
                confirmDialog.dismiss();
                return;
            // Cancel closes without calling the listener, so onSure fires only from the agree
            // button.
            default:
                confirmDialog.dismiss();
                return;
        }
    }
}
