/*
 * Abstract binding for the item_mistake_label2 layout, holding the ConstraintLayout root as
 * layoutRoot and one TextView as tvSub, both final and set once in the constructor. The static
 * inflate and bind methods go through the base class with the default binding component and cast
 * the result to this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvelix.newprint.R;

public abstract class ItemMistakeLabel2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvSub;

    /**
     * The 0 means no observable local fields, and a subclass must supply both views non-null.
     */
    public ItemMistakeLabel2Binding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout layoutRoot, TextView tvSub) {
        super((Object) _bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.tvSub = tvSub;
    }
    @NonNull
    public static ItemMistakeLabel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given but attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<ItemMistakeLabel2Binding>inflateInternal(inflater, R.layout.item_mistake_label2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMistakeLabel2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped.
        return ViewDataBinding.<ItemMistakeLabel2Binding>inflateInternal(inflater, R.layout.item_mistake_label2, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMistakeLabel2Binding bind(@NonNull View view) {
        // Expects a view inflated from item_mistake_label2.
        return (ItemMistakeLabel2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mistake_label2);
    }
}
