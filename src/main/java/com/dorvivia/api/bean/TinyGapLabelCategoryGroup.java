package com.dorvivia.api.bean;

import java.util.List;

/**
 * A first-level half-inch gap-label template category with its second-level categories.
 */
public class TinyGapLabelCategoryGroup {
    private String id;
    private String name;
    private String icon;
    private List<TinyGapLabelSecondaryCategory> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<TinyGapLabelSecondaryCategory> getChildren() {
        return children;
    }
}
