/*
 * A saved label record whose content is a raw JSON string rather than a parsed object. Callers
 * must parse it into an EvmeVelEditorDataContent to work with the panels and serialize it back
 * before setting it again. All members are plain getters and setters.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/**
 * A user's saved half-inch label (halfInchUserTemplate): content holds its panels as the JSON of
 * an EvmeVelEditorDataContent; type 1 is a continuous label.
 */
public class EvmeVelEditorData implements Serializable {
    private String id;
    private int type;
    private String name;
    private String coverImage;
    /**
     * This is held as a String, so nothing here checks that the text is valid JSON; a parse
     * failure shows up only where it is read.
     */
    private String content;
    /**
     * createTime is kept as the text the data carries and is never parsed here.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
