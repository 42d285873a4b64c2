/*
 * Declares final, typed references to the views of R.layout.tattoo_activity_ai_photo_generator,
 * plus static helpers that produce the concrete binding for that layout. bind attaches to a view
 * tree that already exists, while the two inflate methods create the tree first. Both paths go
 * through the default DataBindingComponent and cast the result to this type, and the references
 * are set once in the constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.RoundImageView;
import com.dorvivia.common.view.StyleTextView;
import com.pelvelix.newprint.R;

/**
 * Base binding for layout R.layout.tattoo_activity_ai_photo_generator. It holds one final reference per mapped view, which the
 * generated subclass supplies from the mapped view array.
 */
public abstract class TattooActivityAiPhotoGeneratorBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final DrawableTextView generateButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final DrawableTextView retryButton;

    @NonNull
    public final DrawableTextView saveButton;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final StyleTextView titleText;

    @NonNull
    public final View loadingMask;

    @NonNull
    public final DrawableTextView shareButton;

    /**
     * The subclass passes mapped views positionally, so reordering or adding a parameter needs the
     * matching change in its super call.
     */
    public TattooActivityAiPhotoGeneratorBinding(DataBindingComponent _bindingComponent, View _root,
        View divider, ConstraintLayout container, ImageView previewImage, ImageView backImage,
        RoundImageView avatarImage, View bottomBar, LottieAnimationView loadingAnimation,
        DrawableTextView generateButton, TextView hintText, DrawableTextView retryButton,
        DrawableTextView saveButton, TextView promptText, StyleTextView titleText, View loadingMask,
        DrawableTextView shareButton
    ) {
        // The (Object) cast selects the ViewDataBinding constructor that takes an Object
        // component, and the 0 declares no observable local fields, which is why the subclass
        // onFieldChange has nothing to handle.
        super((Object) _bindingComponent, _root, 0);
        this.divider = divider;
        this.container = container;
        this.previewImage = previewImage;
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.bottomBar = bottomBar;
        this.loadingAnimation = loadingAnimation;
        this.generateButton = generateButton;
        this.hintText = hintText;
        this.retryButton = retryButton;
        this.saveButton = saveButton;
        this.promptText = promptText;
        this.titleText = titleText;
        this.loadingMask = loadingMask;
        this.shareButton = shareButton;
    }

    /**
     * Looks up the binding for a view tree already inflated from this layout; the cast expects the
     * layout mapper to return this type for R.layout.tattoo_activity_ai_photo_generator.
     */
    public static TattooActivityAiPhotoGeneratorBinding bind(@NonNull View view) {
        return (TattooActivityAiPhotoGeneratorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tattoo_activity_ai_photo_generator);
    }

    /**
     * root may be null; the new tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static TattooActivityAiPhotoGeneratorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return (TattooActivityAiPhotoGeneratorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_ai_photo_generator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the caller must add
     * getRoot() to a hierarchy itself.
     */
    @NonNull
    public static TattooActivityAiPhotoGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        return (TattooActivityAiPhotoGeneratorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tattoo_activity_ai_photo_generator, null, false, DataBindingUtil.getDefaultComponent());
    }
}
