/*
 * Holds direct references to the views of the activity_mistake_list layout, filled by
 * ActivityMistakeListBindingImpl from its mapped bindings array. The static inflate and bind
 * methods only pass that layout id and the default component to ViewDataBinding. Several field
 * names differ from the ids they receive. titleTextView gets tv_delete and statusTextView gets
 * tv_title. countTextView gets tv_manager, and firstTextView through fourthTextView get tv_filter,
 * tv_grade, tv_select_all and tv_sort in that order.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.BackPageImageView;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityMistakeListBinding extends ViewDataBinding {
    @NonNull
    public final BackPageImageView backPageImageView;

    /**
     * Receives the view with id recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final DrawableTextView firstTextView;

    @NonNull
    public final DrawableTextView secondTextView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final DrawableTextView thirdTextView;

    @NonNull
    public final DrawableTextView fourthTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * dividerView receives v_top, constraintLayout receives the view_bottom container, and
     * bottomView receives view_head despite its name.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View bottomView;

    public ActivityMistakeListBinding(DataBindingComponent _bindingComponent, View _root,
            BackPageImageView backPageImageView, RecyclerView recyclerView, TextView titleTextView,
            DrawableTextView firstTextView, DrawableTextView secondTextView, TextView countTextView,
            DrawableTextView thirdTextView, DrawableTextView fourthTextView, TextView statusTextView,
            View dividerView, ConstraintLayout constraintLayout, View bottomView) {
        // Zero observable local fields, so data changes never cause a rebind.
        super((Object) _bindingComponent, _root, 0);
        this.backPageImageView = backPageImageView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.countTextView = countTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.statusTextView = statusTextView;
        this.dividerView = dividerView;
        this.constraintLayout = constraintLayout;
        this.bottomView = bottomView;
    }

    @NonNull
    public static ActivityMistakeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. With false, root only supplies layout
        // parameters, and the caller adds the returned view.
        return ViewDataBinding.<ActivityMistakeListBinding>inflateInternal(inflater, R.layout.activity_mistake_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMistakeListBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent with false gives a detached tree without parent layout parameters.
        return ViewDataBinding.<ActivityMistakeListBinding>inflateInternal(inflater, R.layout.activity_mistake_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMistakeListBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_mistake_list tree instead of inflating, and casts the
        // result to this type.
        return (ActivityMistakeListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mistake_list);
    }
}
