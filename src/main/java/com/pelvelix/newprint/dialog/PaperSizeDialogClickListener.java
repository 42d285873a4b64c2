/*
 * Handles clicks for the type 1 MultiStyleDialog wheel picker. Action 0 closes it. Any other
 * action passes the wheel's selected PaperSize to the A4FolderPaperSizeParamView held by the
 * DispatchCallback in buttonView, then closes.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.print.newparam.item.DispatchCallback;
import com.pelvelix.newprint.print.param.A4FolderPaperSizeParamView;
import com.zyyoona7.wheel.WheelView;

public final class PaperSizeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MultiStyleDialog dialog;

    public PaperSizeDialogClickListener(MultiStyleDialog multiStyleDialog, int action) {
        this.action = action;
        this.dialog = multiStyleDialog;
    }

    @Override
    public final void onClick(View view) {
        MultiStyleDialog multiStyleDialog = this.dialog;
        switch (this.action) {
            case 0:
                multiStyleDialog.dismiss();
                return;
            default:
                DispatchCallback dispatchCallback = (DispatchCallback) multiStyleDialog.buttonView;
                if (dispatchCallback != null) {
                    // getSelectedItem returns Object, so this cast assumes the wheel was filled
                    // with PaperSize items. With no callback set, the choice is dropped and the
                    // dialog only closes.
                    Object selectedItem = ((WheelView) multiStyleDialog.contentView).getSelectedItem();
                    A4FolderPaperSizeParamView.onPaperSizeSelected((A4FolderPaperSizeParamView) dispatchCallback.target, (PaperSize) selectedItem);
                }
                multiStyleDialog.dismiss();
                return;
        }
    }
}
