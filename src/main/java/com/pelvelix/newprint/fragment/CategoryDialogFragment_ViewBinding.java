/*
 * Binds three view fields of CategoryDialogFragment and sends clicks on deleteCatery and close to
 * listener objects built from this binding and the target. deleteCatery is both a field and a
 * click source; close is kept only for its listener. Unbind clears the fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class CategoryDialogFragment_ViewBinding implements Unbinder {
    private CategoryDialogFragment target;

    private View deleteCategory;
    private View close;

    public CategoryDialogFragment_ViewBinding(CategoryDialogFragment target, View source) {
        this.target = target;

        target.rvHotCategory = Utils.findRequiredViewAsType(source, R.id.rv_hotCategory, "field 'rvHotCategory'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.deleteCatery, "field 'deleteCatery' and method 'onViewClicked'");
        // castView checks that the view already found is a TextView before it is stored in the
        // field.
        target.deleteCatery = Utils.castView(view, R.id.deleteCatery, "field 'deleteCatery'", TextView.class);
        deleteCategory = view;
        view.setOnClickListener(new CategoryDeleteClickListener(this, target));
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        close = view;
        view.setOnClickListener(new CategoryCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        CategoryDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHotCategory = null;
        target.deleteCatery = null;
        target.rvCategory = null;

        // Detaching both listeners drops their references to the fragment before the view
        // references are cleared.
        deleteCategory.setOnClickListener(null);
        deleteCategory = null;
        close.setOnClickListener(null);
        close = null;
    }
}
