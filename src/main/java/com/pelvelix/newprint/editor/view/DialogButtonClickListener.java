/*
 * Handles the buttons of a BarcodeStyleView. Type 0 only dismisses the owner. Any other type first
 * passes the owner's current mode and content to its confirm callback, if one is set, and then
 * dismisses the owner, so the callback runs while the dialog is still showing.
 */
package com.pelvelix.newprint.editor.view;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int type;
    public final BarcodeStyleView owner;

    public DialogButtonClickListener(BarcodeStyleView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                owner.dismiss();
                return;
            }
            default: {
                ConfirmCallback callback = owner.confirmCallback;
                if (callback != null) {
                    String content = owner.content;
                    callback.onConfirmed(owner.currentMode, content);
                }
                owner.dismiss();
            }
        }
    }
}
