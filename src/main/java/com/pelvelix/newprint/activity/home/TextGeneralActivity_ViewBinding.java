/*
 * Binds TextGeneralActivity's title, pager, tab layout and right image to a layout, and routes
 * clicks on the right image and the title bar to onViewClicked. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeats. The two clickable views are kept so unbind
 * can remove their listeners and clear the activity's fields.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class TextGeneralActivity_ViewBinding implements Unbinder {
    private TextGeneralActivity target;
    private View imageRightView;
    private View backView;

    public TextGeneralActivity_ViewBinding(TextGeneralActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType throws if the view is missing or has another type. The
        // string is used in the error message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The right image is both a bound field and a click source, so it is fetched once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.img_right, "field 'image_right' and method 'onViewClicked'");
        target.image_right = Utils.castView(view, R.id.img_right, "field 'image_right'", ImageView.class);
        imageRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar is bound only for its click and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.lay_title, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TextGeneralActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textTitle = null;
        target.mViewpager = null;
        target.tabLayout = null;
        target.image_right = null;
        imageRightView.setOnClickListener(null);
        imageRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
