/*
 * Typed binding for view_new_text_style. It holds thirteen view references (a content view, nine
 * DrawableTextView buttons, two AddSubNumberView steppers and an AutoSeekBar) and bind and inflate
 * factories that return the library-built subclass. The subclass decides which laid-out view goes
 * into each field, in constructor-parameter order.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

public abstract class ViewNewTextStyleBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the concrete binding passes the bg_top view here.
     */
    public final View contentView;
    /**
     * From the concrete binding, dtv_white goes here, number_letter_spacing to leftStepper,
     * number_line_spacing to rightStepper and sb_text_size to sizeSeekBar.
     */
    public final DrawableTextView firstStyleButton;
    public final AddSubNumberView leftStepper;
    public final AddSubNumberView rightStepper;
    public final AutoSeekBar sizeSeekBar;
    /**
     * The numbered buttons do not follow id order: 1 is tv_align_center, 2 tv_align_left, 3
     * tv_align_right, 4 tv_bold, 5 tv_skew, 6 tv_text_direction_horizontal, 7
     * tv_text_direction_vertical and 8 tv_underline.
     */
    public final DrawableTextView styleButton1;
    public final DrawableTextView styleButton2;
    public final DrawableTextView styleButton3;
    public final DrawableTextView styleButton4;
    public final DrawableTextView styleButton5;
    public final DrawableTextView styleButton6;
    public final DrawableTextView styleButton7;
    public final DrawableTextView styleButton8;

    public ViewNewTextStyleBinding(DataBindingComponent dataBindingComponent, View view, View view2, DrawableTextView viewSeparator, AddSubNumberView viewSeparator2, AddSubNumberView viewSeparator3, AutoSeekBar viewSeparator4, DrawableTextView btnTextView, DrawableTextView btnTextView1, DrawableTextView btnTextView2, DrawableTextView btnTextView3, DrawableTextView btnTextView4, DrawableTextView btnTextView5, DrawableTextView btnTextView6, DrawableTextView btnTextView7) {
        // No observable local fields are tracked, so no change listeners exist.
        super((Object) dataBindingComponent, view, 0);
        this.contentView = view2;
        this.firstStyleButton = viewSeparator;
        this.leftStepper = viewSeparator2;
        this.rightStepper = viewSeparator3;
        this.sizeSeekBar = viewSeparator4;
        this.styleButton1 = btnTextView;
        this.styleButton2 = btnTextView1;
        this.styleButton3 = btnTextView2;
        this.styleButton4 = btnTextView3;
        this.styleButton5 = btnTextView4;
        this.styleButton6 = btnTextView5;
        this.styleButton7 = btnTextView6;
        this.styleButton8 = btnTextView7;
    }

    public static ViewNewTextStyleBinding bind(@NonNull View view) {
        // The view must be the root inflated from view_new_text_style, since the layout id selects
        // the binding.
        return (ViewNewTextStyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_new_text_style);
    }

    @NonNull
    public static ViewNewTextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the root is added to viewGroup or only takes its layout params.
        return (ViewNewTextStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_new_text_style, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNewTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return (ViewNewTextStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_new_text_style, null, false, DataBindingUtil.getDefaultComponent());
    }
}
