/*
 * Binds TagSizeActivity's title field and attaches a debouncing click listener to the back view
 * and to five size views. All of them call onViewClicked with the tapped view. Only textTitle
 * becomes an activity field; the six tapped views are held here alone so unbind can remove their
 * listeners. unbind can succeed only once and throws IllegalStateException if called again.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TagSizeActivity_ViewBinding implements Unbinder {
    private TagSizeActivity target;

    /**
     * Six references, one for each view wired in the constructor, each released in unbind.
     */
    private View viewBack;
    private View viewSize15;
    private View viewSize30;
    private View viewSize40;
    private View viewSize50;
    private View viewSize60;

    public TagSizeActivity_ViewBinding(final TagSizeActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, 2131363226, "field 'textTitle'", TextView.class);
        // Listeners pass the view on, and onViewClicked picks the action by its id, so each lookup
        // id here must match a case there.
        view = Utils.findRequiredView(source, 2131362355, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field suffix matches the value onViewClicked passes to TagActivity for this id, 15
        // in this case.
        view = Utils.findRequiredView(source, 2131362612, "method 'onViewClicked'");
        viewSize15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362613, "method 'onViewClicked'");
        viewSize30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362614, "method 'onViewClicked'");
        viewSize40 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362615, "method 'onViewClicked'");
        viewSize50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the five size views; its id must stay equal to the case that starts TagActivity
        // with 60.
        view = Utils.findRequiredView(source, 2131362617, "method 'onViewClicked'");
        viewSize60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is reset, so the activity's field can still be
        // nulled afterwards.
        TagSizeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;

        // Clearing each listener keeps these views from calling back into an activity that has
        // been released.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSize15.setOnClickListener(null);
        viewSize15 = null;
        viewSize30.setOnClickListener(null);
        viewSize30 = null;
        viewSize40.setOnClickListener(null);
        viewSize40 = null;
        viewSize50.setOnClickListener(null);
        viewSize50 = null;
        viewSize60.setOnClickListener(null);
        viewSize60 = null;
    }
}
