/*
 * ButterKnife binder for ActivityTtjTemplate. The constructor looks up the tab layout, pager and
 * title view by id in source and writes them into the activity's package-visible fields. It also
 * attaches a debounced click listener that calls onViewClicked. unbind nulls those fields and
 * detaches the listener, and it may be called only once.
 */
package com.pelvelix.newprint.ttj;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ActivityTtjTemplate_ViewBinding implements Unbinder {

    private ActivityTtjTemplate target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View backButtonView;

    public ActivityTtjTemplate_ViewBinding(final ActivityTtjTemplate target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so the layout must hold all four ids.
        target.tablayout = Utils.findRequiredViewAsType(source,2131363136, "field 'tablayout'",TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,2131362272, "field 'viewPager'",ViewPager.class);
        target.textTitle = Utils.findRequiredViewAsType(source,2131363226, "field 'textTitle'",TextView.class);
        view = Utils.findRequiredView(source,2131362355, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityTtjTemplate target = this.target;
        // target is nulled by the first unbind, so a second call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
        target.textTitle = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
