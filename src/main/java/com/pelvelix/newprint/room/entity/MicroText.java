/*
 * Plain Serializable record of one block of text set on a page: lines of text, style flags,
 * alignment, size and spacing, page dimensions, orientation, a typeface id, an embedded image as
 * raw bytes, a name and a timestamp. Getters return the held objects themselves, so the caller
 * shares the text list and the image array rather than getting copies.
 */
package com.pelvelix.newprint.room.entity;

import java.util.List;
import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class MicroText implements Serializable {
    private int id;
    /**
     * Declared as a List, so serializing the object only works when the list stored here is itself
     * Serializable, such as an ArrayList; otherwise writeObject throws NotSerializableException.
     */
    private List<String> text;
    private int type;
    private boolean bold;
    private boolean underline;
    private boolean skew;
    private int gravity;
    /**
     * The text size is an int, while the line and letter sizes beside it are floats.
     */
    private int textSize;
    private float lineSize;
    private float letterSize;
    private float pageWidth;
    private float pageHeight;
    /**
     * The raw bytes are kept whole in the object, so its serialized size grows with the image.
     */
    private byte[] image;
    /**
     * typefaceId, orientation, gravity and type are bare ints with no range checked here.
     */
    private int typefaceId;
    private int orientation;
    private long timestamp;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isSkew() {
        return skew;
    }

    public void setSkew(boolean skew) {
        this.skew = skew;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getLineSize() {
        return lineSize;
    }

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }

    public float getLetterSize() {
        return letterSize;
    }

    public void setLetterSize(float letterSize) {
        this.letterSize = letterSize;
    }

    public float getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    public float getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(float pageHeight) {
        this.pageHeight = pageHeight;
    }

    public byte[] getImage() {
        return image;
    }

    /**
     * Keeps the caller's array, so later writes to that array show up in this record.
     */
    public void setImage(byte[] image) {
        this.image = image;
    }

    public int getTypefaceId() {
        return typefaceId;
    }

    public void setTypefaceId(int typefaceId) {
        this.typefaceId = typefaceId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
