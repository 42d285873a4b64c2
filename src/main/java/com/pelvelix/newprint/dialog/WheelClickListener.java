/*
 * Closes a MultiTypeDialog: code 0 just dismisses, and any other code first reports the wheel's
 * selected item to the dialog's listener.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import app.model.TitleProvider;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.zyyoona7.wheel.WheelView;

public final class WheelClickListener implements View.OnClickListener {
    public final int action;
    public final MultiTypeDialog dialog;

    public WheelClickListener(MultiTypeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                MultiTypeDialog dialog = this.dialog;
                // Requires textView to hold a WheelSelectListener and view a WheelView with a
                // TitleProvider selected; a null listener skips the report.
                WheelSelectListener listener = (WheelSelectListener) dialog.textView;
                if (listener != null) {
                    listener.onItemSelected((TitleProvider) ((WheelView) dialog.view).getSelectedItem());
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
