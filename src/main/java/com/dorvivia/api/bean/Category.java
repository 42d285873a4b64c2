/*
 * A node of a category tree from the server. Each Category can hold children of the same type, so
 * the tree nests as deep as the data goes. All members are plain getters and setters with no
 * logic.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class Category implements Serializable {
    private int id;
    private String name;
    private String webview;
    private String content;
    private String title;
    /**
     * This has no initializer and stays null unless the data or setChildren sets it, so code
     * walking the tree must check it before iterating.
     */
    private List<Category> children;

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

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Category> getChildren() {
        return children;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }
}
