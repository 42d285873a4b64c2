/*
 * Loads template categories into the label template fragment and reacts to later category taps. On
 * a result it closes the loading dialog, preselects the first category and loads that category's
 * children, then hands the whole list to the category adapter. A tap loads the children of the
 * tapped category.
 */
package app.dispatch3;


import com.pelvelix.newprint.home.fragment.LabelPrinterTemplateFragment;
import com.pelvelix.newprint.label.adapter.TemplateCategoryAdapter;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TemplateCategory;

import java.util.List;

public final class TemplateCategoryCallback implements app.click.TemplateCategoryCallback, OnResultCallback {
    public final LabelPrinterTemplateFragment fragment;

    public TemplateCategoryCallback(LabelPrinterTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        // An error only closes the dialog, and the adapter keeps its current list.
        LabelPrinterTemplateFragment labelPrinterTemplateFragment = fragment;
        labelPrinterTemplateFragment.dismissLoadingDialog();
    }

    @Override
    public void onResult(int code, Object data) {
        // Unchecked cast: data must be a list of TemplateCategory or null.
        List<TemplateCategory> categories = (List<TemplateCategory>) data;
        LabelPrinterTemplateFragment fragment = this.fragment;
        fragment.dismissLoadingDialog();
        // Preselection happens only for a non-empty list; for three categories, the first one's id
        // becomes selectedId. setList below still runs for null or empty data.
        if (categories != null && categories.size() > 0) {
            TemplateCategoryAdapter adapter = fragment.categoryAdapter;
            adapter.selectedId = categories.get(0).getId();
            // Redraws every row so the highlight follows the new selectedId before the list itself
            // is replaced.
            adapter.notifyDataSetChanged();
            LabelPrinterTemplateFragment.updateCategories(fragment, categories.get(0).getChildren());
        }
        fragment.categoryAdapter.setList(categories);
    }

    @Override
    public void accept(TemplateCategory t) {
        // Only the tapped category's children are loaded; selectedId is not changed here.
        LabelPrinterTemplateFragment.updateCategories(fragment, t.getChildren());
    }
}
