package com.pelvelix.newprint.bean;

/**
 * A menu entry drawn as an image over a text: its id is what the click handlers switch on.
 */
public class ImageTextMenu {
    private final int id;
    private final int textId;
    private final int imageId;

    public ImageTextMenu(int id, int textId, int imageId) {
        this.id = id;
        this.textId = textId;
        this.imageId = imageId;
    }

    public int getId() {
        return id;
    }

    public int getTextId() {
        return textId;
    }

    public int getImageId() {
        return imageId;
    }
}
