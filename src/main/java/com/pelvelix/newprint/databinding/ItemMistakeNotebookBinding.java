/*
 * Gives typed access to the views of the item_mistake_notebook layout: a root ConstraintLayout,
 * two ImageViews and two StyleTextViews. The static bind and inflate methods pass the work to the
 * data binding library, which builds a concrete subclass and hands the views to the constructor.
 * Callers then read the public final fields directly.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ItemMistakeNotebookBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final StyleTextView firstText;
    public final StyleTextView secondText;

    public ItemMistakeNotebookBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
                                      ImageView firstImage, ImageView secondImage, StyleTextView firstText, StyleTextView secondText) {
        // The 0 is the number of observable fields the library should watch. None are declared, so
        // no change listeners are set up for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Wraps a view already inflated from item_mistake_notebook. The view's layout tag is checked
     * against that resource before a binding is built.
     */
    public static ItemMistakeNotebookBinding bind(@NonNull View view) {
        return (ItemMistakeNotebookBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mistake_notebook);
    }

    @NonNull
    public static ItemMistakeNotebookBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view. No layout params are
        // built from the root's layout_ attributes until the view is added somewhere.
        return (ItemMistakeNotebookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mistake_notebook, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMistakeNotebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, the root's layout_ attributes become layout params for that parent.
        // When attachToRoot is also true, the new view is added to it.
        return (ItemMistakeNotebookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mistake_notebook, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
