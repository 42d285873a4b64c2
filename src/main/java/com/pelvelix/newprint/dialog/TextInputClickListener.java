/*
 * Routes clicks in MultiTypeDialog. Mode 0 dismisses. Any other mode reads the dialog's edit view,
 * which must be a DrawableEditTextView. If the text is non-empty, it closes the dialog and passes
 * the text to the TextInputHandler stored in the dialog's textView field.
 */
package com.pelvelix.newprint.dialog;

import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.dorvivia.common.view.DrawableEditTextView;

public final class TextInputClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiTypeDialog dialog;

    public TextInputClickListener(MultiTypeDialog multiTypeDialog, int mode) {
        this.mode = mode;
        this.dialog = multiTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: cancel button, otherwise: confirm button
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                MultiTypeDialog dialog = this.dialog;
                String text = ((DrawableEditTextView) dialog.view).getText().toString();
                // Empty input leaves the dialog open with nothing reported. Dismissal comes before
                // the handler call, so the handler runs with the dialog already closed.
                if (!TextUtils.isEmpty(text)) {
                    dialog.dismiss();
                    TextInputHandler callback = (TextInputHandler) dialog.textView;
                    if (callback != null) {
                        callback.onTextInput(text);
                    }
                }
                return;
            }
        }
    }
}
