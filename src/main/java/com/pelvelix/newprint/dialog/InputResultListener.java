/*
 * Receives the target object and the confirmed non-empty text from InputDialog.
 */
package com.pelvelix.newprint.dialog;

public interface InputResultListener {
    void onResult3(Object target, String text);
}
