/*
 * Receives a new integer count through onCountChange, one value per change.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface CountCallback {
    void onCountChange(int i);
}
