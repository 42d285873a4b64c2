/*
 * Editor callback through which SpacingPanelView reports text size, spacing and tab index; it also
 * declares a font-index setter.
 */
package app.editor.style;

import com.pelvelix.newprint.editor.view.EditorCallback;

public interface TextEditorCallback extends EditorCallback {
    void setSelectedFont(int whichFont);

    void setSpacing(float spacing);

    void setTabSelected(int tabIndex);

    void setTextSize(float textSize);
}
