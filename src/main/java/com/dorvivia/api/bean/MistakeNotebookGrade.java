/*
 * Pairs a grade name with its id, both strings that stay null until set.
 */
package com.dorvivia.api.bean;

public class MistakeNotebookGrade {
    private String gradeName;
    private String id;

    public String getGradeName() {
        return gradeName;
    }

    public String getId() {
        return id;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
