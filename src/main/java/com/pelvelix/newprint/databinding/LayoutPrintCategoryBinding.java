/*
 * Holds typed references to the views of layout_print_category: three constraint layouts, two
 * image views, four drawable text views, a value text and a battery view. The constructor sets
 * each reference once. A concrete subclass supplies the binding logic. The static bind and inflate
 * methods pass the layout id to the data binding library, which builds that subclass and returns
 * it as this type.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.view.BatteryView;
import com.dorvivia.common.view.DrawableTextView;

public abstract class LayoutPrintCategoryBinding extends ViewDataBinding
{

    // region Fields

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final DrawableTextView titleView;
    @NonNull
    public final DrawableTextView subtitleView;
    @NonNull
    public final DrawableTextView hintView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final DrawableTextView actionView;
    @NonNull
    public final BatteryView batteryView;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ConstraintLayout rootLayout;

    // endregion

    // region Constructor

    public LayoutPrintCategoryBinding(DataBindingComponent component, View root, @NonNull
            ConstraintLayout rootLayout, @NonNull
            ConstraintLayout contentLayout, @NonNull
            ConstraintLayout footerLayout, @NonNull
            ImageView leftIcon, @NonNull
            ImageView rightIcon, @NonNull
            DrawableTextView titleView, @NonNull
            DrawableTextView subtitleView, @NonNull
            DrawableTextView hintView, @NonNull
            TextView valueText, @NonNull
            DrawableTextView actionView, @NonNull
            BatteryView batteryView)
    {
        // A local field count of 0 means no observable fields are watched, so the views change
        // only through rebinds that the subclass requests.
        super((Object) component, root, 0);
        // The argument order, not the field order, decides which view each name holds. Two views
        // of the same type passed in swapped positions are silently swapped.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.valueText = valueText;
        this.actionView = actionView;
        this.batteryView = batteryView;
    }

    // endregion

    // region Methods

    public static LayoutPrintCategoryBinding bind(@NonNull View view)
    {
        // The view must be the root of layout_print_category, because the library picks the
        // binding class by that layout id.
        return (LayoutPrintCategoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_print_category);
    }

    @NonNull
    public static LayoutPrintCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup viewGroup, boolean attachToParent)
    {
        // With attachToParent true and a non-null viewGroup, the root is added to it. Otherwise
        // viewGroup only supplies the root's layout params.
        return (LayoutPrintCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_category, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPrintCategoryBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent and no attaching, the root gets no layout params from its XML layout
        // attributes.
        return (LayoutPrintCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_print_category, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    // endregion

}
