/*
 * Contract for a text editing fragment. It covers page size, text styling (size, letter and line
 * spacing, alignment, underline, bold, skew, font resource), getting and setting the text, and
 * loading a MicroText. It also has print and save actions and a setter for the save listener.
 */
package com.pelvelix.newprint.text.fragment;

import com.pelvelix.newprint.room.entity.MicroText;

public interface TextFragmentAction {

    void setPageSize(float width, float height);

    float getPageWidth();

    float getPageHeight();

    void onPrint(String text);

    void onSave();

    void setTextSize(int size);

    void setTextLetterSize(float size);

    void setTextLineSize(float size);

    void setTextGravity(int gravity);

    void setTextUnderline(boolean enable);

    void setTextBold(boolean enable);

    void setTextSkew(boolean enable);

    void setTextFont(int resId);

    void setText(String text);

    String getText();

    void setData(MicroText microText);

    void setOnTextEditorSaveListener(OnTextEditorSaveListener onTextEditorSaveListener);
}
