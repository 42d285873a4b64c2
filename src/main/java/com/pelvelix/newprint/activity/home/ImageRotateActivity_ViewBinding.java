/*
 * Binds ImageRotateActivity's layout onto its fields and routes clicks to its onClick. The
 * constructor looks up each view by id under the given root, casts it to the field's type and
 * assigns it. Seven of the eight bound views get a DebouncingOnClickListener that calls
 * target.onClick, and those seven views are kept here for unbind. unbind may be called once: it
 * nulls the activity's fields and detaches every listener.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * A null target marks a binding that has already been cleared; unbind depends on this to reject a
 * second call.
 */
public class ImageRotateActivity_ViewBinding implements Unbinder {
    private ImageRotateActivity target;
    /**
     * One field per clickable view, holding exactly the instance that received a listener, so
     * unbind can detach it without another lookup.
     */
    private View rotateClockwiseView;
    private View rotateAuticlockwiseView;
    private View rotateVerticalView;
    private View rotateHorizontalView;
    private View rotateCancelView;
    private View rotateConfirmView;
    private View rotateResetView;

    /**
     * Every id must exist under source, and each view must match its field's class. A missing view
     * or a wrong type makes Utils throw, naming the field from the description string.
     */
    public ImageRotateActivity_ViewBinding(ImageRotateActivity target, View source) {
        this.target = target;

        // rotateImage only displays the bitmap, so it gets a field but no listener.
        target.rotateImage = Utils.findRequiredViewAsType(source, 2131363025, "field 'rotateImage'", ImageView.class);
        // Each of these ids is also a case in ImageRotateActivity.onClick. For example, 2131363028
        // here is the clockwise case there, which calls rotateBitmap(90). Changing an id on one
        // side without the other leaves that button doing nothing.
        View rotateClockwiseView = Utils.findRequiredView(source, 2131363028, "field 'rotate_Clockwise' and method 'onClick'");
        target.rotate_Clockwise = Utils.castView(rotateClockwiseView, 2131363028, "field 'rotate_Clockwise'", LinearLayout.class);
        this.rotateClockwiseView = rotateClockwiseView;
        // The listener captures the constructor's target parameter, so the activity stays
        // reachable from the view until unbind sets the listener to null.
        rotateClockwiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rotateAuticlockwiseView = Utils.findRequiredView(source, 2131363026, "field 'rotate_Auticlockwise' and method 'onClick'");
        target.rotate_Auticlockwise = Utils.castView(rotateAuticlockwiseView, 2131363026, "field 'rotate_Auticlockwise'", LinearLayout.class);
        this.rotateAuticlockwiseView = rotateAuticlockwiseView;
        rotateAuticlockwiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rotateVerticalView = Utils.findRequiredView(source, 2131363032, "field 'rotate_Vertical' and method 'onClick'");
        target.rotate_Vertical = Utils.castView(rotateVerticalView, 2131363032, "field 'rotate_Vertical'", LinearLayout.class);
        this.rotateVerticalView = rotateVerticalView;
        rotateVerticalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rotateHorizontalView = Utils.findRequiredView(source, 2131363030, "field 'rotate_Horizontal' and method 'onClick'");
        target.rotate_Horizontal = Utils.castView(rotateHorizontalView, 2131363030, "field 'rotate_Horizontal'", LinearLayout.class);
        this.rotateHorizontalView = rotateHorizontalView;
        rotateHorizontalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rotateCancelView = Utils.findRequiredView(source, 2131363027, "field 'rotate_Cancel' and method 'onClick'");
        target.rotate_Cancel = Utils.castView(rotateCancelView, 2131363027, "field 'rotate_Cancel'", ImageView.class);
        this.rotateCancelView = rotateCancelView;
        rotateCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rotateConfirmView = Utils.findRequiredView(source, 2131363029, "field 'rotate_Confirm' and method 'onClick'");
        target.rotate_Confirm = Utils.castView(rotateConfirmView, 2131363029, "field 'rotate_Confirm'", ImageView.class);
        this.rotateConfirmView = rotateConfirmView;
        rotateConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rotateResetView = Utils.findRequiredView(source, 2131363031, "field 'rotate_Reset' and method 'onClick'");
        target.rotate_Reset = Utils.castView(rotateResetView, 2131363031, "field 'rotate_Reset'", TextView.class);
        this.rotateResetView = rotateResetView;
        rotateResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImageRotateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // this.target is cleared before the fields, so a repeated unbind throws at the null check
        // above.
        this.target = null;

        target.rotateImage = null;
        target.rotate_Clockwise = null;
        target.rotate_Auticlockwise = null;
        target.rotate_Vertical = null;
        target.rotate_Horizontal = null;
        target.rotate_Cancel = null;
        target.rotate_Confirm = null;
        target.rotate_Reset = null;

        // Each listener has to be removed while the view field is still set. The listener, not
        // this.target, is what still references the activity.
        rotateClockwiseView.setOnClickListener(null);
        rotateClockwiseView = null;
        rotateAuticlockwiseView.setOnClickListener(null);
        rotateAuticlockwiseView = null;
        rotateVerticalView.setOnClickListener(null);
        rotateVerticalView = null;
        rotateHorizontalView.setOnClickListener(null);
        rotateHorizontalView = null;
        rotateCancelView.setOnClickListener(null);
        rotateCancelView = null;
        rotateConfirmView.setOnClickListener(null);
        rotateConfirmView = null;
        rotateResetView.setOnClickListener(null);
        rotateResetView = null;
    }
}
