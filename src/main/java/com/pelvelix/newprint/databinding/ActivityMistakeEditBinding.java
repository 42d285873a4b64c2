/*
 * Holds direct references to the views of the activity_mistake_edit layout so callers can use them
 * without looking them up by id. The static inflate and bind methods pass that layout id and the
 * default binding component to ViewDataBinding. The fields are filled by the subclass in
 * ActivityMistakeEditBindingImpl, which picks each view by index from its mapped bindings array.
 * Field names do not follow the layout ids: imageView is the view with id iv_print, and
 * thirdTextView is tv_original.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityMistakeEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final DrawableTextView firstTextView;

    @NonNull
    public final DrawableTextView secondTextView;

    @NonNull
    public final DrawableTextView thirdTextView;

    @NonNull
    public final DrawableTextView fourthTextView;

    @NonNull
    public final DrawableTextView fifthTextView;

    /**
     * firstDividerView receives the v_top view and secondDividerView receives view_head, through
     * the subclass's index mapping.
     */
    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMistakeEditBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView imageView, DrawableTextView firstTextView, DrawableTextView secondTextView,
            DrawableTextView thirdTextView, DrawableTextView fourthTextView, DrawableTextView fifthTextView,
            View firstDividerView, View secondDividerView, ViewPager2 viewPager) {
        // The trailing 0 is the number of observable local fields, so this binding registers no
        // change listeners and never rebinds because data changed.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMistakeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root, if given,
        // only supplies layout parameters, and the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityMistakeEditBinding>inflateInternal(inflater, R.layout.activity_mistake_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMistakeEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached tree that gets no layout parameters from any
        // parent.
        return ViewDataBinding.<ActivityMistakeEditBinding>inflateInternal(inflater, R.layout.activity_mistake_edit, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMistakeEditBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated from activity_mistake_edit instead of
        // inflating a new one, and casts the library's result to this type.
        return (ActivityMistakeEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mistake_edit);
    }
}
