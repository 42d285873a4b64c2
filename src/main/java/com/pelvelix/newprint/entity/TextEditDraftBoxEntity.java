/*
 * Represents one draft in a draft-box list. A draft can hold a Bitmap directly or a string form of
 * one, plus tag height, style JSON, creation time and two UI flags. Each of the four constructors
 * fills a different subset of fields, and the rest keep Java defaults (0, null, false). No
 * constructor sets isSelect, so every draft starts unselected.
 */
package com.pelvelix.newprint.entity;

import android.graphics.Bitmap;

public class TextEditDraftBoxEntity {
    private long id;
    private Bitmap bitmap;
    private boolean showDelete;//设置底下一排显示的标识
    private boolean isSelect;//设置单项是否被选中
    private String bitmapString;
    private int tagHeight;
    private String textStyleJson;
    private long createTime;
    /**
     * The full form, for a draft whose string form, tag height, style and creation time are all
     * known. bitmap stays null.
     */
    public TextEditDraftBoxEntity(long id, boolean showDelete, String bitmapString,
            int tagHeight, String textStyleJson, long createTime) {
        this.id = id;
        this.showDelete = showDelete;
        this.bitmapString = bitmapString;
        this.tagHeight = tagHeight;
        this.textStyleJson = textStyleJson;
        this.createTime = createTime;
    }
    /**
     * Same as the full form, but createTime stays 0.
     */
    public TextEditDraftBoxEntity(long id, boolean showDelete, String bitmapString,
            int tagHeight, String textStyleJson) {
        this.id = id;
        this.showDelete = showDelete;
        this.bitmapString = bitmapString;
        this.tagHeight = tagHeight;
        this.textStyleJson = textStyleJson;
    }
    /**
     * Empty constructor. Every field must be filled through the setters.
     */
    public TextEditDraftBoxEntity() {
    }
    /**
     * Holds a Bitmap directly. bitmapString and textStyleJson stay null, and tagHeight and
     * createTime stay 0.
     */
    public TextEditDraftBoxEntity(long id, Bitmap bitmap, boolean showDelete) {
        this.id = id;
        this.bitmap = bitmap;
        this.showDelete = showDelete;
    }
    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public boolean isShowDelete() {
        return showDelete;
    }
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
    public String getBitmapString() {
        return bitmapString;
    }
    public void setBitmapString(String bitmapString) {
        this.bitmapString = bitmapString;
    }
    public int getTagHeight() {
        return tagHeight;
    }
    public void setTagHeight(int tagHeight) {
        this.tagHeight = tagHeight;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getTextStyleJson() {
        return textStyleJson;
    }
    public void setTextStyleJson(String textStyleJson) {
        this.textStyleJson = textStyleJson;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

  
}
