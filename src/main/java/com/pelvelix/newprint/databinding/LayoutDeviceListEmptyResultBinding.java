/*
 * Gives typed access to the layout_device_list_empty_result layout and exposes just its root
 * ConstraintLayout. The bind and inflate methods pass through the data binding library, which
 * builds the concrete subclass and hands the root view to the constructor.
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

public abstract class LayoutDeviceListEmptyResultBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public LayoutDeviceListEmptyResultBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // Zero observable fields are registered, so nothing triggers a rebind on its own.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public static LayoutDeviceListEmptyResultBinding bind(@NonNull View view) {
        // Accepts only a view inflated from layout_device_list_empty_result, because its layout
        // tag is checked against that resource.
        return (LayoutDeviceListEmptyResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_device_list_empty_result);
    }

    @NonNull
    public static LayoutDeviceListEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
        // The new view is returned detached. Its root layout_ attributes are not applied until a
        // parent adds it.
        return (LayoutDeviceListEmptyResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_list_empty_result, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeviceListEmptyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root gives the view layout params. Passing true for attachToRoot also places
        // it inside root.
        return (LayoutDeviceListEmptyResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_list_empty_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
