/*
 * Holds one sticker action as an int type, a text string and an int resource id, all set by the
 * constructor and read only through getters.
 */
package com.pelvelix.newprint.editor.bean;

public class StickerAction {
    private int type;
    private String text;
    private int resId;

    public StickerAction(int type, String text, int resId) {
        this.type = type;
        this.text = text;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }


}
