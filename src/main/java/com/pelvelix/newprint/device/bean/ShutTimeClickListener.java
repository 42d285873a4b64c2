/*
 * Click handler for a shut-time dialog. Every branch dismisses the dialog. Codes 1 to 5 and any
 * other code except 0 then pass a fixed value to the dialog's host, cast to ShutTimeListener. The
 * mapping is 1 to 0, 2 to 5, 3 to 10, 4 to 20, 5 to 30, and any other code to 60, while code 0
 * only dismisses.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

import lannorex.dialog.EditorDialog;

public final class ShutTimeClickListener implements View.OnClickListener {

    public final int action;

    /**
     * Its host must be a ShutTimeListener or null; any other type throws ClassCastException when a
     * value button is clicked.
     */
    public final EditorDialog dialog;


    public ShutTimeClickListener(EditorDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes before the host call in each branch, so the dialog closes even if
        // onShutTime throws.
        switch (action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                EditorDialog editorDialog = this.dialog;
                editorDialog.dismiss();
                ShutTimeListener shutTimeListener = (ShutTimeListener) editorDialog.host;
                // A null host makes the click only close the dialog.
                if (shutTimeListener != null) {
                    shutTimeListener.onShutTime(0);
                    return;
                }
                return;
            case 2:
                EditorDialog editorDialog2 = this.dialog;
                editorDialog2.dismiss();
                ShutTimeListener shutTimeListener2 = (ShutTimeListener) editorDialog2.host;
                if (shutTimeListener2 != null) {
                    shutTimeListener2.onShutTime(5);
                    return;
                }
                return;
            case 3:
                EditorDialog editorDialog3 = this.dialog;
                editorDialog3.dismiss();
                ShutTimeListener shutTimeListener3 = (ShutTimeListener) editorDialog3.host;
                if (shutTimeListener3 != null) {
                    shutTimeListener3.onShutTime(10);
                    return;
                }
                return;
            case 4:
                EditorDialog editorDialog4 = this.dialog;
                editorDialog4.dismiss();
                ShutTimeListener shutTimeListener4 = (ShutTimeListener) editorDialog4.host;
                if (shutTimeListener4 != null) {
                    shutTimeListener4.onShutTime(20);
                    return;
                }
                return;
            case 5:
                EditorDialog editorDialog5 = this.dialog;
                editorDialog5.dismiss();
                ShutTimeListener shutTimeListener5 = (ShutTimeListener) editorDialog5.host;
                if (shutTimeListener5 != null) {
                    shutTimeListener5.onShutTime(30);
                    return;
                }
                return;
            // Any code outside 0 to 5, negative ones included, sends 60. For example, code 9 gives
            // onShutTime(60).
            default:
                EditorDialog editorDialog6 = this.dialog;
                editorDialog6.dismiss();
                ShutTimeListener shutTimeListener6 = (ShutTimeListener) editorDialog6.host;
                if (shutTimeListener6 != null) {
                    shutTimeListener6.onShutTime(60);
                    return;
                }
                return;
        }

    }


}
