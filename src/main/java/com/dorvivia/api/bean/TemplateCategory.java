/*
 * Describes one template category with an id, a name and child categories of the same type, so the
 * data forms a tree.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class TemplateCategory implements Serializable {
    private int id;
    private String name;
    /**
     * Null or empty at a leaf, so a walk through the tree must check for null before descending.
     */
    private List<TemplateCategory> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TemplateCategory> getChildren() {
        return children;
    }

    public void setChildren(List<TemplateCategory> children) {
        this.children = children;
    }
}
