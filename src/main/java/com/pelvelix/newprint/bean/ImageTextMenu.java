package com.pelvelix.newprint.bean;

/**
 * A menu entry shown as an icon over a title: id (what a tap does), title string id, icon id.
 */
public class ImageTextMenu {
    private final int id;
    private final int textID;
    private final int imageID;
    /** The label homes key their template menus by a type name (EvmeVelTypeEnum) instead. */
    private String type;

    public ImageTextMenu(int id, int textID, int imageID) {
        this.id = id;
        this.textID = textID;
        this.imageID = imageID;
    }

    public ImageTextMenu(String type, int textID, int imageID) {
        this(0, textID, imageID);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int getTextID() {
        return textID;
    }

    public int getImageID() {
        return imageID;
    }
}
