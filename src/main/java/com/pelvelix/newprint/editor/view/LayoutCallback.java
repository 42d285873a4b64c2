/*
 * Declares the notifications a text editing panel sends to its owner when the text, font, size,
 * spacing, style flags, alignment, font-more option, style number or edit mode change; SheetPanel
 * keeps one and also passes it to setAlignCallback.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

import com.dorvivia.api.bean.TextFont;

/**
 * Interface for layout callback.
 */
public interface LayoutCallback extends ValueChangeListener {

    void onSelectionChanged(int position, int isSelect);

    void setFont(TextFont font);

    void onTextChanged(String text);

    void onTextSizeChanged(float textSize);

    void setLetterSpacing(float letterSpacing);

    void setLineSpacing(float lineSpaceMultiplier);

    void onItalicChanged(boolean italic);

    void onBoldChanged(boolean bold);

    void onUnderlineChanged(boolean underlined);

    void setAlignment(Layout.Alignment alignment);

    void onFontMoreChanged(boolean useFontMore);

    void onStyleInt(int styleInt);

    void onEditModeChanged(boolean isEdit);
}
