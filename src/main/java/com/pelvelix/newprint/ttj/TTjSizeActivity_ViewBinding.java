/*
 * ButterKnife binder for TTjSizeActivity. It binds the title text field and attaches a debounced
 * click listener to five views. Every listener forwards the clicked view to the single
 * onViewClicked method, which chooses an action by view id. unbind clears the field and all five
 * listeners, and a second call throws.
 */
package com.pelvelix.newprint.ttj;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TTjSizeActivity_ViewBinding implements Unbinder {
    private TTjSizeActivity target;

    /**
     * This field and the four that follow hold the clickable views only so unbind can detach their
     * listeners.
     */
    private View backButtonView;

    private View size30View;

    private View size40View;

    private View size50View;

    private View size60View;

    public TTjSizeActivity_ViewBinding(final TTjSizeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView.
        target.textTitle = Utils.findRequiredViewAsType(source,2131363226, "field 'textTitle'",TextView.class);
        // The clicked view v is forwarded so onViewClicked can switch on v.getId(). Without it,
        // the five buttons could not be told apart.
        view = Utils.findRequiredView(source,2131362355, "method 'onViewClicked'");
        backButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so one tap cannot start TtjActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,2131362613, "method 'onViewClicked'");
        size30View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,2131362614, "method 'onViewClicked'");
        size40View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,2131362615, "method 'onViewClicked'");
        size50View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,2131362617, "method 'onViewClicked'");
        size60View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TTjSizeActivity target = this.target;
        // The first unbind sets target to null, so a repeated call is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;

        // Each listener is removed before its field is nulled. The anonymous listeners capture the
        // activity, so leaving them attached would keep it reachable from the views.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        size30View.setOnClickListener(null);
        size30View = null;
        size40View.setOnClickListener(null);
        size40View = null;
        size50View.setOnClickListener(null);
        size50View = null;
        size60View.setOnClickListener(null);
        size60View = null;
    }
}
