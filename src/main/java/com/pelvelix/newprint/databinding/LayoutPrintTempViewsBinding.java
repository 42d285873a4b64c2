/*
 * Holds the content LinearLayout of layout_print_temp_views. The bind and inflate methods pass
 * that layout id to the data binding library, which builds the concrete subclass and returns it as
 * this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class LayoutPrintTempViewsBinding extends ViewDataBinding
{

    // region Fields

    @NonNull
    public final LinearLayout contentLayout;

    // endregion

    // region Constructor

    public LayoutPrintTempViewsBinding(DataBindingComponent component, View root, @NonNull
            LinearLayout contentLayout)
    {
        // A local field count of 0 means no observable fields are watched.
        super((Object) component, root, 0);
        this.contentLayout = contentLayout;
    }

    // endregion

    // region Methods

    public static LayoutPrintTempViewsBinding bind(@NonNull View view)
    {
        // The view must be the root of layout_print_temp_views, because the library picks the
        // binding class by that layout id.
        return (LayoutPrintTempViewsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_print_temp_views);
    }

    @NonNull
    public static LayoutPrintTempViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup viewGroup, boolean attachToParent)
    {
        // With attachToParent true and a non-null viewGroup, the root is added to it. Otherwise
        // viewGroup only supplies the root's layout params.
        return (LayoutPrintTempViewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_temp_views, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPrintTempViewsBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root gets no layout params from its XML layout attributes.
        return (LayoutPrintTempViewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_temp_views, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    // endregion

}
