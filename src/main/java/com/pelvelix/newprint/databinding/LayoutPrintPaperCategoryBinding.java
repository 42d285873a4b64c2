/*
 * Holds the single root constraint layout of layout_print_paper_category. The bind and inflate
 * methods pass that layout id to the data binding library, which creates the concrete subclass and
 * returns it as this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class LayoutPrintPaperCategoryBinding extends ViewDataBinding
{

    // region Fields

    @NonNull
    public final ConstraintLayout rootLayout;

    // endregion

    // region Constructor

    public LayoutPrintPaperCategoryBinding(DataBindingComponent component, View root, @NonNull
            ConstraintLayout rootLayout)
    {
        // A local field count of 0 means no observable fields are watched.
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
    }

    // endregion

    // region Methods

    public static LayoutPrintPaperCategoryBinding bind(@NonNull View view)
    {
        // The view must be the root of layout_print_paper_category, because the library picks the
        // binding class by that layout id.
        return (LayoutPrintPaperCategoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_print_paper_category);
    }

    @NonNull
    public static LayoutPrintPaperCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup viewGroup, boolean attachToParent)
    {
        // With attachToParent true and a non-null viewGroup, the root is added to it. Otherwise
        // viewGroup only supplies the root's layout params.
        return (LayoutPrintPaperCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_paper_category, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPrintPaperCategoryBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root gets no layout params from its XML layout attributes.
        return (LayoutPrintPaperCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_paper_category, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    // endregion

}
