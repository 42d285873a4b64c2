package com.pelvelix.newprint.editor.view;

/**
 * Common type of the style panels' receivers (TextEditorCallback, TextEditorListener,
 * OnStyleChangeListener): SwitchPanelView holds one under this type and casts it to the kind its
 * variant expects, so it declares no members of its own.
 */
public interface EditorCallback {
}
