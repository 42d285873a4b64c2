/*
 * Handles a NumberWheelDialog's buttons: type 0 only dismisses, and any other type passes the
 * selected Integer item to the dialog's ItemSelectListener, if set, and then dismisses.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

public final class IntWheelClickListener implements View.OnClickListener {
    public final int type;
    public final NumberWheelDialog dialog;

    public IntWheelClickListener(NumberWheelDialog dialog, int type) {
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
                ItemSelectListener listener = dialog.listener;
                if (listener != null) {
                    // The cast requires Integer items; the value passed is the item itself, which
                    // NumberWheelDialog shows plus one.
                    listener.onItemSelect((Integer) dialog.wheelView.getSelectedItem());
                }
                dialog.dismiss();
                break;
        }
    }
}
