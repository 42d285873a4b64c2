package com.pelvelix.newprint.entity;

/**
 * One choice in the text style panels: a typeface (name, code and where its file is downloaded
 * from) or a line spacing value.
 */
public class FontStype {
    private String name;
    private int fontCode;
    private String url;
    private double space;
    private boolean select;

    public FontStype(String name, int fontCode) {
        this.name = name;
        this.fontCode = fontCode;
    }

    public FontStype(String name, int fontCode, String url) {
        this.name = name;
        this.fontCode = fontCode;
        this.url = url;
    }

    public FontStype(double space, boolean select) {
        this.space = space;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getFontCode() {
        return fontCode;
    }

    public String getUrl() {
        return url;
    }

    public float getSpace() {
        return (float) space;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
