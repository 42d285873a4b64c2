/*
 * Handles an EditorDialog's choice buttons: type 0 only dismisses, type 1 reports 56 and any other
 * type reports 77 to the dialog's host, then dismisses.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

import lannorex.dialog.EditorDialog;

public final class SizeChoiceClickListener implements View.OnClickListener {
    public final int type;
    public final EditorDialog dialog;

    public SizeChoiceClickListener(EditorDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EditorDialog editorDialog;
        IntChoiceListener listener;
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                editorDialog = dialog;
                // host must implement IntChoiceListener or the cast throws; a null host skips the
                // report, but the dialog still closes.
                listener = (IntChoiceListener) editorDialog.host;
                if (listener != null) {
                    listener.onChoice(56);
                }
                editorDialog.dismiss();
                break;
            // Every type above 1, or any negative type, lands here and reports 77.
            default:
                editorDialog = dialog;
                listener = (IntChoiceListener) editorDialog.host;
                if (listener != null) {
                    listener.onChoice(77);
                }
                editorDialog.dismiss();
                break;
        }
    }
}
