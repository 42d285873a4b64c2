/*
 * Receives a confirmed type code together with its data string.
 */
package com.pelvelix.newprint.editor.view;

public interface ConfirmCallback {
    void onConfirmed(int type, String data);
}
