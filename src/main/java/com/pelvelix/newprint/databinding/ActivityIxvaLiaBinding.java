/*
 * Gives screens typed, public handles to seven views of the activity_lucky_star layout, so they
 * need no findViewById calls. A concrete subclass supplies the views. The three static factories
 * either inflate the layout or attach to an existing root, and return that subclass through
 * ViewDataBinding. The binding declares no variables, so its only job is to expose views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityIxvaLiaBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView shareImage;
    public final RecyclerView starList;
    public final DrawableTextView drawButton;
    public final TextView tipText;
    public final StyleTextView ruleText;
    public final StyleTextView prizeText;

    /**
     * The trailing 0 tells ViewDataBinding there are no observable fields to track. Each view
     * argument is stored once in a final field, so a field is null only when the subclass passes
     * null.
     */
    public ActivityIxvaLiaBinding(DataBindingComponent _bindingComponent, View _root, ImageView backImage, ImageView shareImage, RecyclerView starList, DrawableTextView drawButton, TextView tipText, StyleTextView ruleText, StyleTextView prizeText) {
        super((Object) _bindingComponent, _root, 0);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.starList = starList;
        this.drawButton = drawButton;
        this.tipText = tipText;
        this.ruleText = ruleText;
        this.prizeText = prizeText;
    }

    @NonNull
    public static ActivityIxvaLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R.layout.activity_lucky_star is the layout resource id, shared by all three factories. A different id
        // makes the cast fail.
        return (ActivityIxvaLiaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lucky_star, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and attachToRoot false, the returned root is neither attached nor given
     * layout params from a parent. The caller adds it, for example with setContentView(getRoot()).
     */
    @NonNull
    public static ActivityIxvaLiaBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityIxvaLiaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_lucky_star, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view that is already the inflated root of this layout, instead of
     * inflating a new one.
     */
    public static ActivityIxvaLiaBinding bind(@NonNull View view) {
        return (ActivityIxvaLiaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lucky_star);
    }
}
