/*
 * Reports the selected print mode as a single int value.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface PrintModeCallback {
    void onPrintMode(int i);
}
