/*
 * Fills and drives the template home category list. As the API callback, it receives the top-level
 * categories, selects the first by id, shows that category's children, and then sets the full list
 * on categoryAdapter. As the category callback, accept shows the children of whichever category is
 * chosen. Both paths go through updateCategories on the activity.
 */
package app.labelui;

import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.pelvelix.newprint.label.adapter.TemplateCategoryAdapter;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TemplateCategory;

import app.click.TemplateCategoryCallback;

import java.util.List;

public final class TemplateHomeCategoryCallback implements TemplateCategoryCallback, OnResultCallback {
    public final LabelTemplateHomeActivity activity;

    public TemplateHomeCategoryCallback(LabelTemplateHomeActivity labelTemplateHomeActivity) {
        this.activity = labelTemplateHomeActivity;
    }

    @Override // app.click.TemplateCategoryCallback
    public void accept(TemplateCategory templateCategory) {
        LabelTemplateHomeActivity.updateCategories(this.activity, templateCategory.getChildren());
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onError(int code, String message) {
        this.activity.dismissLoadingDialog();
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onResult(int code, Object result) {
        List list = (List) result;
        this.activity.dismissLoadingDialog();
        // A null or empty result skips the preselection, but setList still receives it.
        if (list != null && list.size() > 0) {
            // Preselect the first category and show its children
            TemplateCategoryAdapter templateCategoryAdapter = this.activity.categoryAdapter;
            // Selection is tracked by id, not by position, and notifyDataSetChanged redraws rows
            // to show the selected mark.
            templateCategoryAdapter.selectedId = ((TemplateCategory) list.get(0)).getId();
            templateCategoryAdapter.notifyDataSetChanged();
            LabelTemplateHomeActivity.updateCategories(this.activity, ((TemplateCategory) list.get(0)).getChildren());
        }
        this.activity.categoryAdapter.setList(list);
    }
}
