/*
 * Plain Serializable record with every field EditorData has, under the same names and types, plus
 * canvas and paper sizes, a folder id and the ints rowLine and columnLine. The two classes share
 * no parent type, so a value moves between them only by copying each field through the setters,
 * and a field added to one does not appear in the other. Every accessor stores and returns its
 * value unchanged with no checks, and numeric fields are 0 until set. No serialVersionUID is
 * declared, so changing the fields stops older serialized copies from being read.
 */
package com.pelvelix.newprint.room.entity;

import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class TattooEditorData implements Serializable {
    private int id;
    /**
     * width and height are separate from the canvas pair and the paper pair; the three pairs are
     * set independently and nothing in this class keeps them consistent.
     */
    private int width;
    private int height;
    private boolean fixHeight;
    /**
     * Stickers are kept as one string whose format is made and read outside this class.
     */
    private String stickers;
    private float scale;
    private String image;
    private String name;
    /**
     * Nothing here fills in the timestamp, so a record keeps 0 until the caller sets a time.
     */
    private long timestamp;
    private String text;
    /**
     * The text size is a float here, as in EditorData, while MicroText stores its size as an int.
     */
    private float textSize;
    private int gravity;
    private boolean bold;
    private boolean underline;
    private boolean skew;
    private int typeface;
    private float lineSpacing;
    private float letterSpacing;
    private int type;
    /**
     * The fields from canvasWidth onward are the ones EditorData lacks, so copying a
     * TattooEditorData into an EditorData drops them.
     */
    private int canvasWidth;
    private int canvasHeight;
    private int paperWidth;
    private int paperHeight;
    /**
     * Kept as a plain number, and this class enforces no link to any folder row.
     */
    private int folderId;
    /**
     * rowLine and columnLine are ints with no range checked, so negative values are kept as given.
     */
    private int rowLine;
    private int columnLine;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isFixHeight() {
        return fixHeight;
    }

    public void setFixHeight(boolean fixHeight) {
        this.fixHeight = fixHeight;
    }

    public String getStickers() {
        return stickers;
    }

    public void setStickers(String stickers) {
        this.stickers = stickers;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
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

    public int getTypeface() {
        return typeface;
    }

    public void setTypeface(int typeface) {
        this.typeface = typeface;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getRowLine() {
        return rowLine;
    }

    public void setRowLine(int rowLine) {
        this.rowLine = rowLine;
    }

    public int getColumnLine() {
        return columnLine;
    }

    public void setColumnLine(int columnLine) {
        this.columnLine = columnLine;
    }
}
