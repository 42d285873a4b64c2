/*
 * Receives non-empty text confirmed in MultiTypeDialog, after the dialog has been dismissed.
 */
package com.pelvelix.newprint.dialog;

public interface TextInputHandler {
    void onTextInput(String text);
}
