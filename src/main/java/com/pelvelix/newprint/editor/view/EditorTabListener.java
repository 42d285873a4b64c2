/*
 * Receives tab selection by index and close requests from an editor dialog's tab strip.
 */
package com.pelvelix.newprint.editor.view;

public interface EditorTabListener {

    void onTabChanged(int index);

    void onClose();
}
