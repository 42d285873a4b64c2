/*
 * Receives the check box state when a ConfirmDialog's agree button is pressed.
 */
package com.pelvelix.newprint.dialog;

public interface OnSureListener {
    void onSure(boolean checked);
}
