/*
 * A label template from the server with its id, name, cover, content, size and preview address, as
 * plain fields with getters and setters. id is a String while template_id is an int, so they are
 * two separate fields and neither is derived from the other here.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class LabelTemplateBean implements Serializable {
    private String id;
    private String name;
    private String cover;
    private String content;
    /**
     * width and height are ints with no unit fixed here. A missing value stays 0, so code dividing
     * one by the other to get a ratio must guard against zero.
     */
    private int width;
    private int height;
    private String preview_url;
    /**
     * This stays 0 when the data omits it, which cannot be told apart from a real id of 0.
     */
    private int template_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }
}
