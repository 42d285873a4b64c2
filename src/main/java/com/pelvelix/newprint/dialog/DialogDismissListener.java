/*
 * Runs follow-up work on the object it was built with when a dialog is dismissed. The work is one
 * of three things: hiding the soft keyboard, closing a text alignment pop-up tied to the editor's
 * text dialog, or calling toggleRecording on an AI image screen's activity.
 */
package com.pelvelix.newprint.dialog;

import android.content.DialogInterface;

import app.tattoo.ai.AiImageAdapterListener;
import com.pelvelix.newprint.editor.CableLabelEditorActivity;
import com.pelvelix.newprint.editor.view.TextAlignWindow;
import lannorex.dialog.EditorDialog;

/**
 * Shared dismiss handler. Action selects how target is cast: 0 to BottomInputDialog, 1 to
 * CableLabelEditorActivity, and any other value to EditorDialog. A mismatched target throws
 * ClassCastException.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    public DialogDismissListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                ((BottomInputDialog) obj).hideSoftInput();
                return;
            case 1:
                MultiStyleDialog textDialog = ((CableLabelEditorActivity) obj).textDialog;
                TextAlignWindow textAlignWindow = (TextAlignWindow) textDialog.callback;
                // The pop-up is dismissed and its reference cleared only when it is showing. A
                // window that is not showing stays stored in callback.
                if (textAlignWindow != null && textAlignWindow.isShowing()) {
                    ((TextAlignWindow) textDialog.callback).dismiss();
                    textDialog.callback = null;
                    return;
                }
                return;
            default:
                // Calls toggleRecording on the host's activity at every dismissal. A null host
                // skips the call.
                AiImageAdapterListener listener = (AiImageAdapterListener) ((EditorDialog) obj).host;
                if (listener != null) {
                    listener.getActivity().toggleRecording();
                    return;
                }
                return;
        }
    }
}
