/*
 * Receives InputDialog's confirmed non-empty text, before the field is cleared and before the
 * result listener is called.
 */
package com.pelvelix.newprint.dialog;

public interface TextInputListener {
    void onTextInput(String text);
}
