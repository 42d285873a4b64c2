/*
 * Handles keyboard actions for the barcode dialog's text field. The Done action hides the soft
 * keyboard, clears focus and consumes the event. Any other action is left to TextView's default
 * handling.
 */
package com.pelvelix.newprint.editor.view;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final BarcodeDialog owner;

    public EditorActionListener(BarcodeDialog barcodeDialog) {
        this.owner = barcodeDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BarcodeDialog barcodeDialog = this.owner;
        // 6 is EditorInfo.IME_ACTION_DONE, the action BarcodeDialog sets on this field.
        if (i == 6) {
            barcodeDialog.hideSoftInput();
            barcodeDialog.inputField.clearFocus();
            return true;
        }
        barcodeDialog.getClass();
        // Returning false lets the TextView treat the action as usual.
        return false;
    }
}
