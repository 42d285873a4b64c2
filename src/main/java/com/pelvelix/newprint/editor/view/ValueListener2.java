/*
 * Receives an integer value change and a position change as two separate events.
 */
package com.pelvelix.newprint.editor.view;

public interface ValueListener2 {

    void onValueChanged(int value);

    void onPositionChanged(int position);
}
