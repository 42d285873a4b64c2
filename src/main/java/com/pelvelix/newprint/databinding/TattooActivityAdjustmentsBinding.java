/*
 * Holds typed references to sixteen views of the tattoo_activity_adjustments layout and offers
 * static factories that inflate or bind that layout. The constructor only stores the views it is
 * given, so a concrete subclass must find them and pass them in the declared order. Every factory
 * uses the default binding component and casts the result to this type. The two inflate overloads
 * differ only in the parent they pass and whether the inflated view is attached to it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

/**
 * Abstract because it only stores views; a subclass supplies the view lookup and the binding
 * methods that ViewDataBinding requires.
 */
public abstract class TattooActivityAdjustmentsBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers read them directly and each keeps pointing at
     * the same view for the whole life of the binding.
     */
    public final View bottomBar;
    public final ConstraintLayout panel;
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final RecyclerView list;
    public final AutoSeekBar seekBarFirst;
    public final AutoSeekBar seekBarSecond;
    public final AutoSeekBar seekBarThird;
    public final DrawableTextView buttonFirst;
    public final TextView title;
    public final DrawableTextView buttonSecond;
    public final DrawableTextView buttonThird;
    public final DrawableTextView buttonFourth;
    public final DrawableTextView buttonFifth;
    public final View spacer;
    public TattooActivityAdjustmentsBinding(DataBindingComponent component, View view,
        View bottomBar, ConstraintLayout panel, ImageView iconLeft, ImageView iconCenter,
        ImageView iconRight, RecyclerView list, AutoSeekBar seekBarFirst, AutoSeekBar seekBarSecond,
        AutoSeekBar seekBarThird, DrawableTextView buttonFirst, TextView title,
        DrawableTextView buttonSecond, DrawableTextView buttonThird, DrawableTextView buttonFourth,
        DrawableTextView buttonFifth, View spacer) {
        // The final 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange in the subclass returning false.
        super((Object) component, view, 0);
        this.bottomBar = bottomBar;
        this.panel = panel;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.list = list;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.buttonFirst = buttonFirst;
        this.title = title;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.spacer = spacer;
    }
    @NonNull
    public static TattooActivityAdjustmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the binding's root view to
        // a hierarchy itself.
        return (TattooActivityAdjustmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_adjustments, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TattooActivityAdjustmentsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters, and the inflated view is added to it only when
        // attachToRoot is true.
        return (TattooActivityAdjustmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_adjustments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TattooActivityAdjustmentsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout; the layout id tells the binding library
        // which binding class to build for it.
        return (TattooActivityAdjustmentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_adjustments);
    }
}
