package com.pelvelix.newprint.editor.view;

/**
 * Shared base of BarcodeListener and DateTimeStyleListener.
 */
public interface ValueChangeListener {
    void onIndexChanged(int i);

    void onRangeChanged(float f, float f2);
}
