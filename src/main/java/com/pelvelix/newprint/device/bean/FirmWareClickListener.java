/*
 * Handles a FirmWareDialog's buttons: type 0 only dismisses, and any other type dismisses first
 * and then passes the dialog's stored media files and version to its listener, if one is set.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

public final class FirmWareClickListener implements View.OnClickListener {
    public final int type;
    public final FirmWareDialog dialog;

    public FirmWareClickListener(FirmWareDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                FirmWareConfirmListener listener = dialog.listener;
                if (listener != null) {
                    // Both values come from setFirmWare and stay null if it was never called with
                    // a FirmWare.
                    listener.onConfirm(dialog.mediaFiles,dialog.version);
                }
                break;
        }
    }
}
