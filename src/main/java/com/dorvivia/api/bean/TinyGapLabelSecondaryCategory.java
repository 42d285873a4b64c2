package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class TinyGapLabelSecondaryCategory implements Serializable {
    private String id;
    private String name;
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
