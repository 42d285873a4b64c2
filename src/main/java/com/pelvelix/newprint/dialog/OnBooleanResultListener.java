/*
 * Callback that receives a single boolean result through onResult2.
 */
package com.pelvelix.newprint.dialog;

public interface OnBooleanResultListener {
    void onResult2(boolean value);
}
