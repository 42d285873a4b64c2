/*
 * Handles the two buttons of a TextInputDialog: kind 0 dismisses it, and any other kind passes the
 * typed text to the dialog's callback.
 */
package app.codec;

import android.view.View;

public final class InputConfirmClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final int kind;

    public InputConfirmClickListener(TextInputDialog textInputDialog, int kind) {
        this.kind = kind;
        this.dialog = textInputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            // This branch does not dismiss the dialog, and with no callback set the tap has no
            // effect.
            default:
                TextInputDialog textInputDialog = this.dialog;
                String text = textInputDialog.inputView.getText().toString();
                TextInputCallback textInputCallback = textInputDialog.callback;
                if (textInputCallback != null) {
                    textInputCallback.onTextInput(text);
                }
                return;
        }
    }
}
