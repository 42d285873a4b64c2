/*
 * Receives the non-empty text confirmed in a TextInputDialog.
 */
package com.pelvelix.newprint.dialog;

public interface OnTextInputListener {
    void onTextInput(String str);
}
