/*
 * TextStyleCallbackForwarder sends font size through onStyleInt, along with bold, italic,
 * underline, both spacings, alignment and font. The shadow, stroke, font name and colour setters
 * are not among its calls.
 */
package com.pelvelix.newprint.editor.view;

import android.text.Layout;

import com.dorvivia.api.bean.TextFont;

/**
 * Listener interface for handling various style and layout changes to text stickers.
 */
public interface TextStyleListener extends ValueChangeListener {
    void setShadowId(long shadowId);

    void setFontName(String name);

    void setColor(String color);

    void onStyleInt(int value);

    void onBoldChanged(boolean bold);

    void onItalicChanged(boolean italic);

    void onUnderlineChanged(boolean underline);

    void setLetterSpacing(float value);

    void setAlignment(Layout.Alignment alignment);

    void setLineSpacing(float value);

    void setFont(TextFont font);

    void setStrokeId(long strokeId);
}
