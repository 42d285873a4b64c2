/*
 * Single-method callback that delivers one string result to its implementer.
 */
package com.pelvelix.newprint.dialog;

public interface BottomInputCallback {
    void onResult(String str);
}
