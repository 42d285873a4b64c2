/*
 * Abstract binding type for the rotate parameter layout. It gives typed inflate and bind entry
 * points and keeps no references to child views, so callers reach children through the root. Every
 * factory goes through the default DataBindingComponent with
 * R.layout.common_layout_print_param_rotate, and the library picks the concrete binding for that
 * layout.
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

public abstract class CommonLayoutPrintParamRotateBinding extends ViewDataBinding {

    public CommonLayoutPrintParamRotateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The component arrives as Object, and the local field count is whatever the subclass
        // passes in.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonLayoutPrintParamRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (CommonLayoutPrintParamRotateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_rotate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonLayoutPrintParamRotateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have no parent params to
        // build until the view is added to a container.
        return (CommonLayoutPrintParamRotateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_layout_print_param_rotate, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CommonLayoutPrintParamRotateBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (CommonLayoutPrintParamRotateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_layout_print_param_rotate);
    }

}
