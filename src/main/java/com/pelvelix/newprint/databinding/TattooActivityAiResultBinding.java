/*
 * Keeps final, typed references to the views of R.layout.tattoo_activity_ai_result, including a
 * ConstraintLayout Group and a Lottie animation view. It also exposes bind and inflate helpers
 * that return the concrete binding for that layout through the default DataBindingComponent. The
 * subclass fills every reference once, through the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

/**
 * Base binding for layout R.layout.tattoo_activity_ai_result. It holds one final reference per mapped view, filled once by
 * the generated subclass.
 */
public abstract class TattooActivityAiResultBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    /**
     * A Group draws nothing itself; in ConstraintLayout it applies visibility and elevation
     * changes to the views it references.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final DrawableTextView downloadButton;

    @NonNull
    public final DrawableTextView redoButton;

    @NonNull
    public final DrawableTextView saveButton;

    @NonNull
    public final DrawableTextView closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View loadingMask;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final DrawableTextView shareButton;

    @NonNull
    public final View footerBar;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final View footerDivider;

    /**
     * Nineteen views follow the component and root, in the order the subclass supplies them, so a
     * change to this list must be mirrored in its super call.
     */
    public TattooActivityAiResultBinding(DataBindingComponent _bindingComponent, View _root,
        View divider, Group contentGroup, ImageView backImage, ImageView photoImage,
        ImageView thumbImage, View bottomBar, LottieAnimationView loadingAnimation,
        TextView hintText, DrawableTextView downloadButton, DrawableTextView redoButton,
        DrawableTextView saveButton, DrawableTextView closeButton, TextView titleText,
        View loadingMask, ConstraintLayout actionLayout, DrawableTextView shareButton,
        View footerBar, ConstraintLayout footerLayout, View footerDivider) {
        // Passing 0 as the local field count means no observable fields are tracked; the Object
        // cast picks that superclass constructor overload.
        super((Object) _bindingComponent, _root, 0);
        this.divider = divider;
        this.contentGroup = contentGroup;
        this.backImage = backImage;
        this.photoImage = photoImage;
        this.thumbImage = thumbImage;
        this.bottomBar = bottomBar;
        this.loadingAnimation = loadingAnimation;
        this.hintText = hintText;
        this.downloadButton = downloadButton;
        this.redoButton = redoButton;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.loadingMask = loadingMask;
        this.actionLayout = actionLayout;
        this.shareButton = shareButton;
        this.footerBar = footerBar;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the binding the layout mapper creates for a view of this layout; the cast expects
     * that view to come from R.layout.tattoo_activity_ai_result.
     */
    public static TattooActivityAiResultBinding bind(@NonNull View view) {
        return (TattooActivityAiResultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_ai_result);
    }

    /**
     * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
     * inflated tree is added to it.
     */
    @NonNull
    public static TattooActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return (TattooActivityAiResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_ai_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller must add getRoot() itself.
     */
    @NonNull
    public static TattooActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
        return (TattooActivityAiResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_ai_result, null, false, DataBindingUtil.getDefaultComponent());
    }
}
