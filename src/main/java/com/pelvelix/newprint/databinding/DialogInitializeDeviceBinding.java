/*
 * Gives typed access to the dialog_initialize_device layout through one image view and two text
 * views, each assigned once in the constructor, and offers static factories. bind wraps a root
 * that is already inflated, and the inflate overloads build the tree with or without a parent. All
 * three go through the default binding component and cast the returned binding to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
* 初始化设备弹窗
*
*/
public abstract class DialogInitializeDeviceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public DialogInitializeDeviceBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView firstTextView, TextView secondTextView) {
        // 0 local fields: no observable data is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Expects the root of an inflated dialog_initialize_device tree. The cast assumes the library
     * returns this layout's binding class.
     */
    public static DialogInitializeDeviceBinding bind(@NonNull View view){
        return (DialogInitializeDeviceBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_initialize_device);
    }
    @NonNull
    public static DialogInitializeDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // If attachToParent is true, the new root is added to parent; otherwise parent only
        // supplies layout parameters.
        return (DialogInitializeDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_initialize_device, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInitializeDeviceBinding inflate(@NonNull LayoutInflater inflater){
        // Same as the overload above, but with no parent and no attaching.
        return (DialogInitializeDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_initialize_device, null, false, DataBindingUtil.getDefaultComponent());
    }

}
