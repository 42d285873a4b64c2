package com.pelvelix.newprint.editor.view;

/**
 * A listener interface for the barcode type and content entered in a view.
 */
public interface BarcodeInputCallback extends ValueChangeListener {

    /**
     * @param format An integer representing the format of the input.
     * @param content The string of text that was input.
     */
    void onInputConfirmed(int format, String content);
}
