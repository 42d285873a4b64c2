/*
 * Callback for a selected index and a minimum-to-maximum range.
 */
package com.pelvelix.newprint.editor.view;

public interface ValueListener {

    void onIndexChanged(int number);

    void onRangeChanged(float min, float max);

}
