/*
 * Looks up TagDraftNetActivity's views by id in the source and assigns its fields. Taps on the
 * right-hand text, the second right-hand text, the delete bar and the back view call the
 * activity's onClick through debouncing listeners. Each tapped view is kept in its own field so
 * unbind can strip its listener again. unbind checks and clears target first, then nulls the
 * activity's fields, so it works once and a second call throws IllegalStateException.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TagDraftNetActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    private TagDraftNetActivity target;

    private View viewTextRight;
    private View viewTextRight2;
    private View viewLayoutDelete;
    private View viewBack;

    public TagDraftNetActivity_ViewBinding(final TagDraftNetActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw while binding if the id is missing, instead of leaving the
        // field null.
        target.textTitle = Utils.findRequiredViewAsType(source, 2131363226, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, 2131363212, "field 'textRight' and method 'onClick'");
        target.textRight = Utils.castView(view, 2131363212, "field 'textRight'", TextView.class);
        viewTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The second right-hand text is bound and wired for every draft type; whether it shows
        // depends on the type check in the activity.
        view = Utils.findRequiredView(source, 2131363213, "field 'textRight2' and method 'onClick'");
        target.textRight2 = Utils.castView(view, 2131363213, "field 'textRight2'", TextView.class);
        viewTextRight2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // fragmentContent gets no listener, so there is no stored view for it to release in
        // unbind.
        target.fragmentContent = Utils.findRequiredViewAsType(source, 2131362281, "field 'fragmentContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, 2131362658, "field 'layoutDelete' and method 'onClick'");
        target.layoutDelete = Utils.castView(view, 2131362658, "field 'layoutDelete'", FrameLayout.class);
        viewLayoutDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back has no activity field; this view is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, 2131362355, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TagDraftNetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;
        target.textRight = null;
        target.textRight2 = null;
        target.fragmentContent = null;
        target.layoutDelete = null;

        // Each of the four stored views has its listener cleared and its reference dropped,
        // matching the four wired in the constructor.
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewTextRight2.setOnClickListener(null);
        viewTextRight2 = null;
        viewLayoutDelete.setOnClickListener(null);
        viewLayoutDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
