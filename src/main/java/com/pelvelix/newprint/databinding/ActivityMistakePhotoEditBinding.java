/*
 * Holds direct references to the views of the activity_mistake_photo_edit layout.
 * ActivityMistakePhotoEditBindingImpl fills them, either through its create method or by receiving
 * them ready-made in its constructor. The static inflate and bind methods pass that layout id and
 * the default component to ViewDataBinding. create assigns firstTextView to tv_adjust,
 * secondTextView to tv_crop, titleTextView to tv_done and thirdTextView to tv_eraser. It assigns
 * linearLayout to ll_container, firstView to v_top and secondView to view_bottom.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityMistakePhotoEditBinding extends ViewDataBinding {
    /**
     * Receives the view with id iv_back.
     */
    @NonNull
    public final BackPageImageView backPageImageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final DrawableTextView firstTextView;

    @NonNull
    public final DrawableTextView secondTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final DrawableTextView thirdTextView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public ActivityMistakePhotoEditBinding(DataBindingComponent _bindingComponent, View _root,
            BackPageImageView backPageImageView,
            LinearLayout linearLayout, DrawableTextView firstTextView,
            DrawableTextView secondTextView, TextView titleTextView,
            DrawableTextView thirdTextView, View firstView, View secondView) {
        // Zero observable local fields, so no listeners are registered for data changes.
        super((Object) _bindingComponent, _root, 0);
        this.backPageImageView = backPageImageView;
        this.linearLayout = linearLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleTextView = titleTextView;
        this.thirdTextView = thirdTextView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    public static ActivityMistakePhotoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. With false, root only supplies layout
        // parameters, and the caller adds the result.
        return ViewDataBinding.<ActivityMistakePhotoEditBinding>inflateInternal(inflater, R.layout.activity_mistake_photo_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMistakePhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the tree is detached and has no parent layout parameters.
        return ViewDataBinding.<ActivityMistakePhotoEditBinding>inflateInternal(inflater, R.layout.activity_mistake_photo_edit, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMistakePhotoEditBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_mistake_photo_edit tree instead of inflating, and
        // casts the result.
        return (ActivityMistakePhotoEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mistake_photo_edit);
    }
}
