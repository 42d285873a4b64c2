/*
 * Interface taking one piece of entered text as a string.
 */
package com.pelvelix.newprint.dialog;

public interface TextInputCallback {
    void onTextInput(String text);
}
