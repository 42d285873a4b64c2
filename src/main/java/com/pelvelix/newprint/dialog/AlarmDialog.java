package com.pelvelix.newprint.dialog;

import android.content.Context;

/**
 * Asks to confirm an action stated by a message (e.g. deleting a saved label). Confirm hands the
 * message to the listener; cancel only closes.
 */
public class AlarmDialog extends BaseConfirmDialog {
    /**
     * Receives the confirm click. If it is null, confirm only closes the dialog.
     */
    public OnTextInputListener listener;

    public AlarmDialog(Context context) {
        super(context);
        // The base dialog reports its confirm through Callback; it is forwarded to the listener
        // read at click time, so the listener may be set after construction.
        setCallback(text -> {
            if (listener != null) {
                listener.onTextInput(text);
            }
        });
    }

    public void setData(String message) {
        setText(message);
    }
}
