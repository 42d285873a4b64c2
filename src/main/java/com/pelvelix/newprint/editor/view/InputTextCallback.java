/*
 * Callbacks from a text input view for typed text and for confirmation.
 */
package com.pelvelix.newprint.editor.view;

public interface InputTextCallback {
    void onConfirm();

    void onTextInput(String str);
}
