/*
 * Routes clicks from InputDialog's buttons. Mode 0 only dismisses. Any other mode confirms: it
 * hides the keyboard and reads the text. Non-empty text is reported to the dialog's listeners,
 * after which the dialog closes. Empty text leaves the dialog open.
 */
package com.pelvelix.newprint.dialog;

import android.text.TextUtils;
import android.view.View;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final InputDialog dialog;

    public InputDialogClickListener(InputDialog inputDialog, int mode) {
        this.mode = mode;
        this.dialog = inputDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: cancel button, otherwise: confirm button
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                InputDialog dialog = this.dialog;
                // The keyboard is hidden first, so it is closed even when empty input keeps the
                // dialog open.
                dialog.hideSoftInput();
                String text = dialog.inputView.getText().toString();
                // For "abc", inputListener gets "abc", the field is cleared, and resultListener
                // gets the target with "abc", since the local copy is read before clearing.
                if (!TextUtils.isEmpty(text)) {
                    TextInputListener inputListener = dialog.inputListener;
                    if (inputListener != null) {
                        inputListener.onTextInput(text);
                    }
                    // The field is cleared before the result listener runs, so a reopened dialog
                    // starts empty.
                    dialog.inputView.setText("");
                    InputResultListener resultListener = dialog.resultListener;
                    if (resultListener != null) {
                        resultListener.onResult3(dialog.target, text);
                    }
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
