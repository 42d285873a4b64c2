/*
 * Gives typed access to the dialog_image_mode_switch layout through an image view and a list, both
 * fixed at construction, and offers static factories. bind wraps a root that is already inflated,
 * while the two inflate overloads build the tree from the layout resource. All three use the
 * default binding component and cast the library's result to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
* 图片模式切换Dialog
*
*/
public abstract class DialogImageModeSwitchBinding extends ViewDataBinding {

    /**
    * 图片
    */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public DialogImageModeSwitchBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, RecyclerView recyclerView) {
        // The 0 means the binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * The view must be the root of an inflated dialog_image_mode_switch tree. The cast relies on
     * the library returning this layout's binding class.
     */
    public static DialogImageModeSwitchBinding bind(@NonNull View view){
        return (DialogImageModeSwitchBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.pelvelix.newprint.R.layout.dialog_image_mode_switch);
    }
    @NonNull
    public static DialogImageModeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // When attachToParent is false, parent only supplies the layout parameters for the root.
        return (DialogImageModeSwitchBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_image_mode_switch, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImageModeSwitchBinding inflate(@NonNull LayoutInflater inflater){
        // With no parent, the root's layout_ attributes get no LayoutParams until the root is
        // added to a container.
        return (DialogImageModeSwitchBinding)ViewDataBinding.inflateInternal(inflater, com.pelvelix.newprint.R.layout.dialog_image_mode_switch, null, false, DataBindingUtil.getDefaultComponent());
    }

}
