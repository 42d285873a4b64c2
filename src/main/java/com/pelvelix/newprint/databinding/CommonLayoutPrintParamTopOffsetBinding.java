/*
 * Abstract binding for the top-offset parameter layout. It exposes the layout's add/subtract
 * number view as a final field and offers typed inflate and bind factories. The constructor
 * registers 0 observed local fields with ViewDataBinding. Each factory goes through the default
 * DataBindingComponent with R.layout.common_layout_print_param_top_offset, and the library returns
 * the matching concrete binding.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;

public abstract class CommonLayoutPrintParamTopOffsetBinding extends ViewDataBinding {

    public CommonLayoutPrintParamTopOffsetBinding(DataBindingComponent _bindingComponent, View _root
        , AddSubNumberView addSubNumberView
            ) {
        // The cast to Object selects the ViewDataBinding constructor that takes a generic
        // component. The 0 means nothing is observed.
        super((Object) _bindingComponent, _root, 0);
        this.addSubNumberView = addSubNumberView;
    }

    /**
     * Set once by the constructor. The concrete binding passes the view mapped for
     * R.id.addSubNumberView.
     */
    public final AddSubNumberView addSubNumberView;


    @NonNull
    public static CommonLayoutPrintParamTopOffsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root the inflated view gets that parent's layout params, and
        // attachToRoot also adds it.
        return (CommonLayoutPrintParamTopOffsetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_top_offset, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutPrintParamTopOffsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the caller has to place the returned root
        // itself.
        return (CommonLayoutPrintParamTopOffsetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_top_offset, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLayoutPrintParamTopOffsetBinding bind(@NonNull View view) {
        // Reuses an already inflated view of this layout instead of inflating again.
        return (CommonLayoutPrintParamTopOffsetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_top_offset);
    }

}
