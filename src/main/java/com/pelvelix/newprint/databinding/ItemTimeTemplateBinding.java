/*
 * Gives typed access to the item_time_template layout: an ImageView, an AppCompatButton, a
 * DrawableTextView and three TextViews, all held in public final fields set by the constructor.
 * Unlike the other bindings here, it keeps no root layout field; the root is reached through the
 * base class. bind wraps an inflated view and the inflate methods create new ones, with the data
 * binding library building the concrete subclass.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ItemTimeTemplateBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final AppCompatButton actionButton;
    public final DrawableTextView drawableTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    public ItemTimeTemplateBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView,
                                   AppCompatButton actionButton, DrawableTextView drawableTextView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        // The 0 means there are no observable fields for the library to track. The six views are
        // then stored in the order they arrive.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.drawableTextView = drawableTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static ItemTimeTemplateBinding bind(@NonNull View view) {
        // The view must come from item_time_template. Its layout tag is checked before any binding
        // is built.
        return (ItemTimeTemplateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_time_template);
    }

    @NonNull
    public static ItemTimeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached and without layout params from a
        // parent.
        return (ItemTimeTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time_template, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params. attachToRoot true also adds the inflated view to root.
        return (ItemTimeTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
