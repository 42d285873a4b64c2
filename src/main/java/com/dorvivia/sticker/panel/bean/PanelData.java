/*
 * A plain holder with one private field and a getter and setter for each value, and no checks, so
 * any value, including a negative size or a null list, is stored as given. The fields fall into
 * the panel's geometry (width, height, scale, fixHeight), its contents (stickers, templateUrl),
 * the folder it sits in, and the style of its own text. Nothing here computes or converts a value,
 * so two fields that must agree are kept consistent only by whoever sets them.
 */
package com.dorvivia.sticker.panel.bean;

import java.util.List;

/**
 * A saved sticker panel: its size and scale, the stickers on it and, for a text panel, the style
 * of its own text. Stored as JSON in drafts, cloud documents and the editor database.
 */
public class PanelData {
    private int width;
    private int height;
    private float scale;
    /**
     * setStickers keeps the caller's list itself and getStickers returns that same list, so an
     * edit made through either reference changes this panel; the field is null until set.
     */
    private List<StickerData> stickers;
    private String templateUrl;
    /**
     * Unset, the folder id reads 0 and the folder name reads null; the class gives neither value
     * any special meaning.
     */
    private int folderId;
    private String folderName;
    private boolean fixHeight;
    /**
     * On a panel whose text style was never set, the style fields keep Java defaults: null text,
     * false flags, and 0 for the sizes, spacings and codes.
     */
    private String text;
    private boolean bold;
    private boolean skew;
    private boolean underline;
    private float textSize;
    /**
     * gravity and typeface are stored as bare int codes; this class neither checks nor interprets
     * them.
     */
    private int gravity;
    private int typeface;
    private float lineSpacing;
    private float letterSpacing;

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

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public List<StickerData> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerData> stickers) {
        this.stickers = stickers;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public boolean isFixHeight() {
        return fixHeight;
    }

    public void setFixHeight(boolean fixHeight) {
        this.fixHeight = fixHeight;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isSkew() {
        return skew;
    }

    public void setSkew(boolean skew) {
        this.skew = skew;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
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
}
