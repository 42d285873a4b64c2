/*
 * Binds FodderDetailActivity's views to its fields by id and wires two click targets to its
 * OnClick, in the form ButterKnife bindings use. The constructor looks up each required view and
 * fails, quoting the field description, if a view is missing or has the wrong type. unbind nulls
 * every field, removes both listeners and drops the activity reference, so it can run only once
 * per binding.
 */
package com.pelvelix.newprint.fodder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.views.FodderPicturesLayout;

public class FodderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding is already released.
     */
    private FodderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View viewTextStar;
    private View viewImgLeft;

    public FodderDetailActivity_ViewBinding(final FodderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.text_title = Utils.findRequiredViewAsType(source, 2131363226, "field 'text_title'", TextView.class);
        target.image_avatar = Utils.findRequiredViewAsType(source, 2131362354, "field 'image_avatar'", ImageView.class);
        target.text_name = Utils.findRequiredViewAsType(source, 2131363200, "field 'text_name'", TextView.class);
        target.text_tag1 = Utils.findRequiredViewAsType(source, 2131363219, "field 'text_tag1'", TextView.class);
        target.text_tag2 = Utils.findRequiredViewAsType(source, 2131363220, "field 'text_tag2'", TextView.class);
        target.text_tag3 = Utils.findRequiredViewAsType(source, 2131363221, "field 'text_tag3'", TextView.class);
        // Found first and cast afterwards, because the same view also needs a click listener
        // attached.
        view = Utils.findRequiredView(source, 2131363215, "field 'text_star' and method 'OnClick'");
        target.text_star = Utils.castView(view, 2131363215, "field 'text_star'", TextView.class);
        viewTextStar = view;
        // The listener is given both this binding and the activity.
        view.setOnClickListener(new TextStarClickListener(this, target));
        target.text_print = Utils.findRequiredViewAsType(source, 2131363206, "field 'text_print'", TextView.class);
        target.text_time = Utils.findRequiredViewAsType(source, 2131363224, "field 'text_time'", TextView.class);
        target.fodder_picture = Utils.findRequiredViewAsType(source, 2131362273, "field 'fodder_picture'", FodderPicturesLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, 2131363455, "field 'view_pager'", ViewPager.class);
        // This view has no field in the activity, only a click listener, so it is found without a
        // cast.
        view = Utils.findRequiredView(source, 2131362355, "method 'OnClick'");
        viewImgLeft = view;
        view.setOnClickListener(new ImgLeftClickListener(this, target));
    }

    @Override
    public void unbind() {
        FodderDetailActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.image_avatar = null;
        target.text_name = null;
        target.text_tag1 = null;
        target.text_tag2 = null;
        target.text_tag3 = null;
        target.text_star = null;
        target.text_print = null;
        target.text_time = null;
        target.fodder_picture = null;
        target.view_pager = null;

        // Removing the listeners means the views no longer point at listener objects that hold the
        // activity.
        viewTextStar.setOnClickListener(null);
        viewTextStar = null;
        viewImgLeft.setOnClickListener(null);
        viewImgLeft = null;
    }
}
