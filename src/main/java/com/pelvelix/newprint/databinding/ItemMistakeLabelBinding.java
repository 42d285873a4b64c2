/*
 * Abstract binding for the item_mistake_label layout: layoutRoot is the ConstraintLayout root and
 * tvSub is a StyleTextView, both assigned once by the constructor. Static inflate and bind methods
 * create the matching binding through the base class using the default component.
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

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ItemMistakeLabelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final StyleTextView tvSub;

    /**
     * No observable local fields; subclasses pass both views already found in the tree.
     */
    public ItemMistakeLabelBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout layoutRoot, StyleTextView tvSub) {
        super((Object) _bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.tvSub = tvSub;
    }
    @NonNull
    public static ItemMistakeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates and builds the binding in one base-class call keyed by item_mistake_label.
        return ViewDataBinding.<ItemMistakeLabelBinding>inflateInternal(inflater, R.layout.item_mistake_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMistakeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return ViewDataBinding.<ItemMistakeLabelBinding>inflateInternal(inflater, R.layout.item_mistake_label, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMistakeLabelBinding bind(@NonNull View view) {
        // The view must come from item_mistake_label, whose tag the base class reads.
        return (ItemMistakeLabelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mistake_label);
    }
}
