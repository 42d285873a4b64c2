/*
 * Connects TagDraftActivity's view fields to views found by id in the given source. Taps on the
 * right-hand text, the delete bar and the back view go to the activity's onClick through
 * debouncing listeners. The three tapped views are also kept here so unbind can detach their
 * listeners. unbind clears the activity's fields and this object's references, and can succeed
 * only once.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TagDraftActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    private TagDraftActivity target;

    private View viewTextRight;
    private View viewLayoutDelete;
    private View viewBack;

    public TagDraftActivity_ViewBinding(final TagDraftActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, 2131363226, "field 'textTitle'", TextView.class);
        // One lookup serves both the textRight field and its listener, so the same view object is
        // cast, stored and wired.
        view = Utils.findRequiredView(source, 2131363212, "field 'textRight' and method 'onClick'");
        target.textRight = Utils.castView(view, 2131363212, "field 'textRight'", TextView.class);
        viewTextRight = view;
        // Every listener passes on the tapped view itself, and onClick tells the sources apart by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fragmentContent = Utils.findRequiredViewAsType(source, 2131362281, "field 'fragmentContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, 2131362658, "field 'layoutDelete' and method 'onClick'");
        target.layoutDelete = Utils.castView(view, 2131362658, "field 'layoutDelete'", FrameLayout.class);
        viewLayoutDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view has no field in the activity; it is looked up only to attach the handler
        // and to be released later.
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
        TagDraftActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call hits the check above and throws.
        this.target = null;

        target.textTitle = null;
        target.textRight = null;
        target.fragmentContent = null;
        target.layoutDelete = null;

        // Removing the listeners stops these views from calling into the released activity.
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
        viewLayoutDelete.setOnClickListener(null);
        viewLayoutDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
