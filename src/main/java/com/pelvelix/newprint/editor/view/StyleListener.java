/*
 * Callback for a numeric style value and an open or closed switch.
 */
package com.pelvelix.newprint.editor.view;

public interface StyleListener extends ValueChangeListener {

    void onValueChanged(float value);

    void onToggled(boolean isOpen);

}
