/*
 * Receives the confirmed paper choice from PrinterTypeDialog. Paper type 0 reports a single preset
 * width. Other types report selectedSize as width and height.
 */
package com.pelvelix.newprint.dialog;

public interface PrinterSizeListener {
    void onSizeSelected(int width, int height);

    void onWidthSelected(int width);
}
