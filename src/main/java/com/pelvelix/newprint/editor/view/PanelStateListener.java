/*
 * Callbacks that set a panel's lock, scale, size and visibility.
 */
package com.pelvelix.newprint.editor.view;

public interface PanelStateListener {
    void setLocked(boolean z);

    void setScale(float f);

    void setSize(int i, int i2);

    void setVisible(boolean z);
}
