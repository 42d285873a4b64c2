package com.pelvelix.newprint.dialog;

import android.view.View;

import lannorex.dialog.EditorDialog;

/**
 * Three-button handler for EditorDialog: close, choose true, choose false.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final EditorDialog dialog;

    public ChoiceClickListener(EditorDialog editorDialog, int i) {
        this.mode = i;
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
                // Dismisses before reporting, so onChoice runs after the dialog is closed. The
                // dialog's listener must be a ChoiceListener, or the cast fails.
                dialog.dismiss();
                ChoiceListener listener = (ChoiceListener) dialog.host;
                if (listener != null) {
                    listener.onChoice(true);
                }
                return;
            }
            default: {
                EditorDialog dialog = this.dialog;
                dialog.dismiss();
                ChoiceListener listener = (ChoiceListener) dialog.host;
                if (listener != null) {
                    listener.onChoice(false);
                }
                return;
            }
        }
    }
}
