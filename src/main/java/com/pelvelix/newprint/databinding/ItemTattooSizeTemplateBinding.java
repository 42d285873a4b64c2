/*
 * Gives typed access to the item_tattoo_size_template layout and exposes only its root
 * ConstraintLayout. bind wraps an already inflated view, and the two inflate methods create a new
 * one. In every case the data binding library returns the concrete subclass.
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

public abstract class ItemTattooSizeTemplateBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ItemTattooSizeTemplateBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // Zero observable fields, so no change listeners are created.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public static ItemTattooSizeTemplateBinding bind(@NonNull View view) {
        // The view's layout tag is checked against item_tattoo_size_template before any binding is
        // built.
        return (ItemTattooSizeTemplateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tattoo_size_template);
    }

    @NonNull
    public static ItemTattooSizeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view comes back detached, without layout params from a
        // parent.
        return (ItemTattooSizeTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tattoo_size_template, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTattooSizeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root given, the root's layout_ attributes are turned into that parent's layout
        // params. attachToRoot decides whether the view is also added.
        return (ItemTattooSizeTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tattoo_size_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
