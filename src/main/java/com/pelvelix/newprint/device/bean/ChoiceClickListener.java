/*
 * Click handler for an EditorDialog's choice buttons. Each code dismisses the dialog first, then,
 * if its host is set, calls setProPrinterMode: code 0 only dismisses, 1 sends mode 0, 2 sends mode
 * 1, and any other code sends mode 3.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

import app.device.callbacks.DeviceSettingsCallback;

import lannorex.dialog.EditorDialog;

public final class ChoiceClickListener implements View.OnClickListener {

    public final int action;

    public final EditorDialog dialog;

    /**
     * The dialog's host must be a DeviceSettingsCallback or null. Any other type fails with
     * ClassCastException at click time.
     */
    public ChoiceClickListener(EditorDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dismiss always runs before the host call, so a failing setProPrinterMode still
        // leaves the dialog closed. For example, code 5 falls to default and sends 3.
        switch (action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                EditorDialog editorDialog = this.dialog;
                editorDialog.dismiss();
                DeviceSettingsCallback callback2 = (DeviceSettingsCallback) editorDialog.host;
                // A null host means the choice only closes the dialog.
                if (callback2 != null) {
                    callback2.setProPrinterMode(0);
                    return;
                }
                return;
            case 2:
                EditorDialog editorDialog2 = this.dialog;
                editorDialog2.dismiss();
                DeviceSettingsCallback callback22 = (DeviceSettingsCallback) editorDialog2.host;
                if (callback22 != null) {
                    callback22.setProPrinterMode(1);
                    return;
                }
                return;
            default:
                EditorDialog editorDialog3 = this.dialog;
                editorDialog3.dismiss();
                DeviceSettingsCallback callback23 = (DeviceSettingsCallback) editorDialog3.host;
                if (callback23 != null) {
                    callback23.setProPrinterMode(3);
                    return;
                }
                return;
        }
    }
}
