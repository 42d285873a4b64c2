/*
 * Marker type with no methods; NumberStyleClickListener casts it to EditorDialogListener.
 */
package com.pelvelix.newprint.editor.view;

public interface StyleSelectListener {
}
