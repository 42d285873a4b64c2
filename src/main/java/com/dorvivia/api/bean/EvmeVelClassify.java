/*
 * A template type record whose id, name and image are all Strings, held as plain fields with
 * getters and setters. Because id is text, two ids compare as strings, not numbers.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/**
 * A type of half-inch label template (getAppHalfInchTemplateType): its id, name and icon.
 */
public class EvmeVelClassify implements Serializable {
    private String id;
    private String name;
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
