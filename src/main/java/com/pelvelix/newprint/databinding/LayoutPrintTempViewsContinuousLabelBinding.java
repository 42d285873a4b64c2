/*
 * Typed entry point for layout_print_temp_views_continuous_label. It keeps no view references. Its
 * bind and inflate methods pass the layout id to the data binding library and return the concrete
 * subclass as this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class LayoutPrintTempViewsContinuousLabelBinding extends ViewDataBinding
{

    // region Constructor

    public LayoutPrintTempViewsContinuousLabelBinding(Object bindingComponent, View root, int localFieldCount)
    {
        // Unlike the sibling bindings, the caller chooses the local field count here. create in
        // the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    // endregion

    // region Methods

    public static LayoutPrintTempViewsContinuousLabelBinding bind(@NonNull View view)
    {
        // The view must be the root of layout_print_temp_views_continuous_label, because the
        // library picks the binding class by that layout id.
        return (LayoutPrintTempViewsContinuousLabelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_print_temp_views_continuous_label);
    }

    @NonNull
    public static LayoutPrintTempViewsContinuousLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup viewGroup, boolean attachToParent)
    {
        // With attachToParent true and a non-null viewGroup, the root is added to it. Otherwise
        // viewGroup only supplies the root's layout params.
        return (LayoutPrintTempViewsContinuousLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_temp_views_continuous_label, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPrintTempViewsContinuousLabelBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root gets no layout params from its XML layout attributes.
        return (LayoutPrintTempViewsContinuousLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_temp_views_continuous_label, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    // endregion

}
