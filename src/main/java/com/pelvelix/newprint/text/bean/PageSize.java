package com.pelvelix.newprint.text.bean;

/**
 * A page width preset of the text editor: id, name shown ("A4") and width in centimetres.
 */
public class PageSize {
    public final int id;
    public final String label;
    public float scale;

    public PageSize(int id, String label, float scale) {
        this.id = id;
        this.label = label;
        this.scale = scale;
    }

    public float getSize() {
        return scale;
    }

    public void setSize(float size) {
        this.scale = size;
    }
}
