/*
 * Editor callback that SwitchPanelView's variant 0 drives with a size value and a bold toggle.
 */
package app.editor.style;

import com.pelvelix.newprint.editor.view.EditorCallback;

public interface OnStyleChangeListener extends EditorCallback {
    void setTextSize(float value);

    void setBold(boolean bold);
}
