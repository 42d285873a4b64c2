/*
 * Gives typed access to the layout_device_list_loading layout and exposes only its root
 * ConstraintLayout. Both bind and inflate go through the data binding library, which builds the
 * concrete subclass and passes the root view to the constructor.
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

public abstract class LayoutDeviceListLoadingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public LayoutDeviceListLoadingBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // No observable fields are registered, shown by the count of 0.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public static LayoutDeviceListLoadingBinding bind(@NonNull View view) {
        // The view must be an inflated layout_device_list_loading tree, matched by its layout tag.
        return (LayoutDeviceListLoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_device_list_loading);
    }

    @NonNull
    public static LayoutDeviceListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so it is detached and its root layout_ attributes
        // are not yet applied.
        return (LayoutDeviceListLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_list_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeviceListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params. attachToRoot true also inserts the new view into root.
        return (LayoutDeviceListLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_list_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
