/*
 * Handles the two buttons of a DeviceSelectDialog: type 0 only dismisses, and any other type hands
 * the wheel's current DeviceMachine to the dialog's listener and then dismisses.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

import com.dorvivia.api.bean.DeviceMachine;

public final class DeviceSelectClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceSelectDialog dialog;

    public DeviceSelectClickListener(DeviceSelectDialog dialog, int type) {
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
                DeviceSelectListener listener = dialog.listener;
                if (listener != null) {
                    // The cast requires the wheel to hold DeviceMachine items; a null listener
                    // skips the callback, but the dialog still closes.
                    listener.onDeviceSelected((DeviceMachine) dialog.wheelView.getSelectedItem());
                }
                dialog.dismiss();
                break;
        }
    }
}
