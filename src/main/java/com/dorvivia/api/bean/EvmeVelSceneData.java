/*
 * A template record whose content arrives already parsed as an EvmeVelEditorDataContent, unlike
 * EvmeVelEditorData, which holds the same kind of content as a JSON string. Moving a template into
 * a saved label therefore means serializing this object.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/**
 * A half-inch label template (getAppHalfInchTemplateList): its panels in content and a cover
 * picture for the template list.
 */
public class EvmeVelSceneData implements Serializable {
    private String id;
    private String name;
    private String coverImage;
    /**
     * This is null when the data carries no content, so code reading the panels must check it
     * first.
     */
    private EvmeVelEditorDataContent content;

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

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public EvmeVelEditorDataContent getContent() {
        return content;
    }

    public void setContent(EvmeVelEditorDataContent content) {
        this.content = content;
    }
}
