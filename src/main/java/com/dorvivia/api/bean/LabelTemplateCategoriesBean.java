/*
 * Wraps the list of label template categories. Each category can hold child categories of the same
 * type, which gives the filter its nested levels. There are only fields with getters and setters
 * and no logic.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class LabelTemplateCategoriesBean implements Serializable {
    /**
     * This is null when the data has no categories, so callers check it before iterating.
     */
    private List<LabelTemplateCategory> categories;

    public List<LabelTemplateCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<LabelTemplateCategory> categories) {
        this.categories = categories;
    }

    /**
     * The class is static, so instances are built and deserialized without an outer
     * LabelTemplateCategoriesBean.
     */
    public static class LabelTemplateCategory implements Serializable {
        private String id;
        private String name;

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

        // the sub-scenarios under this category (the material filter's right rail)
        private List<LabelTemplateCategory> children;

        public List<LabelTemplateCategory> getChildren() {
            return children;
        }

        public void setChildren(List<LabelTemplateCategory> children) {
            this.children = children;
        }
    }
}
