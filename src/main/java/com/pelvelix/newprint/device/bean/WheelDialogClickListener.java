/*
 * Handles the buttons of a type 0 MultiTypeDialog: type 0 only dismisses, and any other type
 * passes the size wheel's selected Integer to the listener held in the dialog's textView and then
 * dismisses.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

import com.zyyoona7.wheel.WheelView;

public final class WheelDialogClickListener implements View.OnClickListener {
    public final int type;
    public final MultiTypeDialog dialog;

    public WheelDialogClickListener(MultiTypeDialog dialog, int type) {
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
                MultiTypeDialog multiTypeDialog = dialog;
                // textView doubles as the listener slot for this dialog type; if it holds anything
                // else the cast throws, and if it is null the dialog just closes.
                WheelItemSelectListener listener = (WheelItemSelectListener) multiTypeDialog.textView;
                if (listener != null) {
                    listener.onItemSelect((Integer) ((WheelView) multiTypeDialog.view).getSelectedItem());
                }
                multiTypeDialog.dismiss();
                break;
        }
    }
}
