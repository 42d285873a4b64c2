/*
 * Receives the text style values edited in the style view: font size, bold, italic, underline,
 * line spacing, alignment and letter spacing.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

public interface TextStyleViewCallback {

    void setFontSize(int size);

    void setBold(boolean bold);

    void setItalic(boolean italic);

    void setUnderline(boolean underline);

    /**
     * TextStyleSeekListener calls this with the slider progress divided by 20.
     */
    void setLineSpacing(float value);

    void setAlignment(Layout.Alignment alignment);

    void setLetterSpacing(float value);
}
