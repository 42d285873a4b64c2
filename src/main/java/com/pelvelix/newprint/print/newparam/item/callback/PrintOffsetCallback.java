/*
 * Reports a print offset as a float through onOffset.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface PrintOffsetCallback {
    void onOffset(float f);
}
