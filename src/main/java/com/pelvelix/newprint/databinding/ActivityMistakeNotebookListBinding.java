/*
 * Holds direct references to the views of the activity_mistake_notebook_list layout, filled by
 * ActivityMistakeNotebookListBindingImpl from its mapped bindings array. The static inflate and
 * bind methods pass that layout id and the default component to ViewDataBinding. The names are not
 * the layout ids: firstTextView is tv_add, titleTextView is tv_done and secondTextView is tv_edit.
 * constraintLayout is v_bottom, firstView is v_top and secondView is view_take_photo.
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

public abstract class ActivityMistakeNotebookListBinding extends ViewDataBinding {
    @NonNull
    public final BackPageImageView backPageImageView;

    /**
     * Receives the view with id recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DrawableTextView firstTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final DrawableTextView secondTextView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public ActivityMistakeNotebookListBinding(DataBindingComponent _bindingComponent, View _root,
            BackPageImageView backPageImageView, RecyclerView recyclerView,
            DrawableTextView firstTextView, TextView titleTextView, DrawableTextView secondTextView,
            ConstraintLayout constraintLayout, View firstView, View secondView) {
        // Zero observable local fields, so the binding never reacts to data changes.
        super((Object) _bindingComponent, _root, 0);
        this.backPageImageView = backPageImageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.titleTextView = titleTextView;
        this.secondTextView = secondTextView;
        this.constraintLayout = constraintLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    public static ActivityMistakeNotebookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the tree joins root. When it is false, root only lends layout
        // parameters, and the caller adds the returned view.
        return ViewDataBinding.<ActivityMistakeNotebookListBinding>inflateInternal(inflater, R.layout.activity_mistake_notebook_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMistakeNotebookListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the tree is detached and unparameterised.
        return ViewDataBinding.<ActivityMistakeNotebookListBinding>inflateInternal(inflater, R.layout.activity_mistake_notebook_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMistakeNotebookListBinding bind(@NonNull View view) {
        // Wraps an existing activity_mistake_notebook_list tree instead of inflating a new one,
        // and casts the library's result.
        return (ActivityMistakeNotebookListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mistake_notebook_list);
    }
}
