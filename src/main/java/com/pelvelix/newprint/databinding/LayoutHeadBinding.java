/*
 * Gives typed access to the layout_head layout: a root View, two ImageViews and a StyleTextView
 * for the title. It also declares a title string and an icon drawable as bindable values, with
 * setTitle and setIcon left abstract for a subclass to implement. bind and inflate go through the
 * data binding library, which builds that subclass and passes the views to the constructor.
 */
package com.pelvelix.newprint.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class LayoutHeadBinding extends ViewDataBinding {
    /**
     * The root view is typed as plain View, so no specific layout class is assumed.
     */
    public final View rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final StyleTextView titleView;
    /**
     * This class never writes the title, so it stays null unless a subclass sets it.
     */
    public String mTitle;
    /**
     * Same as mTitle: the icon is declared here but only a subclass assigns it.
     */
    public Drawable mIcon;

    public LayoutHeadBinding(DataBindingComponent _bindingComponent, View _root, View rootView,
                             ImageView firstImage, ImageView secondImage, StyleTextView titleView) {
        // The 0 means no observable fields are tracked, even though two values can be set.
        super((Object) _bindingComponent, _root, 0);
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
    }

    public static LayoutHeadBinding bind(@NonNull View view) {
        // The view's layout tag is checked against layout_head before a binding is built.
        return (LayoutHeadBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_head);
    }

    @NonNull
    public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and gets no layout params from a
        // parent.
        return (LayoutHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_head, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params. With attachToRoot true, the view is also added to it.
        return (LayoutHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A subclass implements this; the annotation allows a null title.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * A subclass implements this; the annotation allows a null icon.
     */
    public abstract void setIcon(@Nullable Drawable icon);
}
