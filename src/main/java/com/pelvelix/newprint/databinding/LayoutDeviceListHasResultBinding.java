/*
 * Gives typed access to the layout_device_list_has_result layout through its root
 * ConstraintLayout. bind wraps an inflated view and the inflate methods make new ones, all through
 * the data binding library, which builds the concrete subclass and fills the rootLayout field.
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

public abstract class LayoutDeviceListHasResultBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public LayoutDeviceListHasResultBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // The 0 tells the library there are no observable fields to watch.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public static LayoutDeviceListHasResultBinding bind(@NonNull View view) {
        // The view's layout tag must match layout_device_list_has_result for a binding to be
        // built.
        return (LayoutDeviceListHasResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_device_list_has_result);
    }

    @NonNull
    public static LayoutDeviceListHasResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and false, the inflated view stays detached and has no parent layout
        // params.
        return (LayoutDeviceListHasResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_list_has_result, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeviceListHasResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The given root provides layout params. When attachToRoot is true, the view is also added
        // to it.
        return (LayoutDeviceListHasResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_list_has_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
