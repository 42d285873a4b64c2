package app.editor.style;

import android.text.Layout;

import com.pelvelix.newprint.editor.view.EditorCallback;
import com.dorvivia.api.bean.TextFont;

/**
 * Receiver for TextPanelView edits. TextPanelCallbackAdapter calls it only while
 * panel.editorListener is set.
 */
public interface TextEditorListener extends EditorCallback {
    void setAlignment(Layout.Alignment alignment);

    void setBold(boolean bold);

    void setEnabled(boolean enabled);

    void setFont(TextFont textFont);

    void setFontSize(int textSize);

    void setItalic(boolean italic);

    void setLetterSpace(float spacing);

    void setLineSpace(float spacing);

    void setLocked(boolean locked);

    // True turns the text vertical, false horizontal (the style panel's direction buttons).
    void setRotate(boolean vertical);

    /**
     * Width first, then height.
     */
    void setSize(int width, int height);

    void setStrikeThrough(boolean strikeThrough);

    void setText(String text);

    void setTextScale(float scale);

    // White text on a dark fill (the text style panel's first style button).
    void setTextWhite(boolean whiteText);

    void setUnderline(boolean underline);

    void setVisible(boolean visible);
}
