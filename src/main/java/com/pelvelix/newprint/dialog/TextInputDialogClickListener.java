/*
 * Handles clicks for TextInputDialog. Action 0 runs the optional cancel callback and closes the
 * dialog. Any other action submits the typed text, and only if the text is non-empty.
 */
package com.pelvelix.newprint.dialog;

import android.text.TextUtils;
import android.view.View;

public final class TextInputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final TextInputDialog dialog;

    public TextInputDialogClickListener(TextInputDialog textInputDialog, int action) {
        this.action = action;
        this.dialog = textInputDialog;
    }

    @Override
    public final void onClick(View view) {
        TextInputDialog textInputDialog = this.dialog;
        switch (this.action) {
            case 0:
                OnCancelCallback onCancelCallback = textInputDialog.cancelListener;
                if (onCancelCallback != null) {
                    onCancelCallback.onCancel();
                }
                textInputDialog.dismiss();
                return;
            default:
                // The keyboard is hidden before the text is checked, so it goes away even when the
                // empty-text check keeps the dialog open.
                textInputDialog.hideSoftInput();
                String obj = textInputDialog.inputView.getText().toString();
                // Empty text, for example "", returns at once: no callback runs and the dialog
                // stays open.
                if (TextUtils.isEmpty(obj)) {
                    return;
                }
                // Non-empty text goes to inputListener if one is set, and the dialog then closes
                // either way.
                OnTextInputListener onTextInputListener = textInputDialog.inputListener;
                if (onTextInputListener != null) {
                    onTextInputListener.onTextInput(obj);
                }
                textInputDialog.dismiss();
                return;
        }
    }
}
