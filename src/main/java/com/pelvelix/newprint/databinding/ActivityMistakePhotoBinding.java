/*
 * Holds direct references to the views of the activity_mistake_photo layout, filled by
 * ActivityMistakePhotoBindingImpl from its mapped bindings array. The static inflate and bind
 * methods pass that layout id and the default component to ViewDataBinding. The field names differ
 * from the ids: firstTextView is tv_handwriting, secondTextView is tv_ocr, titleTextView is
 * tv_print and thirdTextView is tv_rotation. firstView is v_top and secondView is view_bottom.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;
import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityMistakePhotoBinding extends ViewDataBinding {
    @NonNull
    public final BackPageImageView backPageImageView;

    @NonNull
    public final DrawableTextView firstTextView;

    @NonNull
    public final DrawableTextView secondTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final DrawableTextView thirdTextView;

    /**
     * Receives the UCropView with id ucrop_view.
     */
    @NonNull
    public final UCropView cropView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public ActivityMistakePhotoBinding(DataBindingComponent _bindingComponent, View _root,
            BackPageImageView backPageImageView, DrawableTextView firstTextView,
            DrawableTextView secondTextView, TextView titleTextView, DrawableTextView thirdTextView,
            UCropView cropView, View firstView, View secondView) {
        // Zero observable local fields, so no data change ever triggers a rebind.
        super((Object) _bindingComponent, _root, 0);
        this.backPageImageView = backPageImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleTextView = titleTextView;
        this.thirdTextView = thirdTextView;
        this.cropView = cropView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    public static ActivityMistakePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. With false, root only provides layout
        // parameters for the returned view.
        return ViewDataBinding.<ActivityMistakePhotoBinding>inflateInternal(inflater, R.layout.activity_mistake_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMistakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false leave the tree detached, with no parent layout parameters.
        return ViewDataBinding.<ActivityMistakePhotoBinding>inflateInternal(inflater, R.layout.activity_mistake_photo, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMistakePhotoBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_mistake_photo tree instead of inflating, and casts
        // the result.
        return (ActivityMistakePhotoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mistake_photo);
    }
}
