package com.pelvelix.newprint.dialog;

import android.view.View;

import lannorex.dialog.EditorDialog;

/**
 * Three-button handler for EditorDialog: close, choose true, choose false.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final EditorDialog dialog;

    public ChoiceClickListener(EditorDialog editorDialog, int mode) {
        this.mode = mode;
        this.dialog = editorDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: close, 1: choose true, otherwise: choose false
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1: {
                EditorDialog dialog = this.dialog;
                // Dismisses before reporting, so the result is told after the dialog is closed. The
                // dialog's host must be an OnBooleanResultListener, or the cast fails.
                dialog.dismiss();
                OnBooleanResultListener listener = (OnBooleanResultListener) dialog.host;
                if (listener != null) {
                    listener.onResult2(true);
                }
                return;
            }
            default: {
                EditorDialog dialog = this.dialog;
                dialog.dismiss();
                OnBooleanResultListener listener = (OnBooleanResultListener) dialog.host;
                if (listener != null) {
                    listener.onResult2(false);
                }
                return;
            }
        }
    }
}
