package com.dorvivia.api.bean;

import java.util.List;

/**
 * A label template category (public/template) with its subcategories.
 */
public class TemplateCategory {
    private int id;
    private String name;
    private List<TemplateCategory> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TemplateCategory> getChildren() {
        return children;
    }
}
