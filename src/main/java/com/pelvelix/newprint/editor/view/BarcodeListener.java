/*
 * Callbacks through which barcode editing reports alignment, confirmed input and integer style
 * changes.
 */
package com.pelvelix.newprint.editor.view;

public interface BarcodeListener extends ValueChangeListener {
    void onAlignChanged(int i);

    void onInputConfirmed(int i, String str);

    void onStyleInt(int i);
}
