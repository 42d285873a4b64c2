package com.dorvivia.api.bean;

/**
 * A second-level half-inch gap-label template category; its id opens the templates in the editor.
 */
public class TinyGapLabelSecondaryCategory {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
