/*
 * Callback that TextInputDialog's cancel button runs just before the dialog closes.
 */
package com.pelvelix.newprint.dialog;

public interface OnCancelCallback {
    void onCancel();
}
