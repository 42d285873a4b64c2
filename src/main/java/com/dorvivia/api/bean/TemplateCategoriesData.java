/*
 * Wraps a list of TinyGapLabelCategoryGroup entries in the categories field; the list stays null
 * until it is set.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class TemplateCategoriesData {

    private List<TinyGapLabelCategoryGroup> categories;

    public List<TinyGapLabelCategoryGroup> getCategories() {
        return categories;
    }

    public void setCategories(List<TinyGapLabelCategoryGroup> categories) {
        this.categories = categories;
    }
}
