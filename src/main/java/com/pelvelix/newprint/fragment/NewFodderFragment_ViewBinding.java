/*
 * Binds NewFodderFragment's three view fields from the given root by id and makes a click on
 * iv_search_sug call onViewClicked. The fields are looked up through Utils.b, and findRequiredView
 * fails if its id is absent. The clicked view is kept in searchSugView so unbind can detach its
 * listener.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.google.android.material.tabs.TabLayout;

public class NewFodderFragment_ViewBinding implements Unbinder {
    private NewFodderFragment target;

    private View searchSugView;

    public NewFodderFragment_ViewBinding(final NewFodderFragment target, View source) {
        this.target = target;

        View view;
        target.etFodderSearch = Utils.b(source, R.id.et_fodder_search, "field 'etFodderSearch'", EditText.class);
        target.tabLayout = Utils.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.fodderViewpager = Utils.b(source, R.id.fodder_viewpager, "field 'fodderViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_search_sug, "method 'onViewClicked'");
        searchSugView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Works once only: target is cleared on the first call, so a second call throws. It nulls the
     * three view fields, which the fragment must not use afterwards, and removes the click
     * listener.
     */
    @Override
    public void unbind() {
        NewFodderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etFodderSearch = null;
        target.tabLayout = null;
        target.fodderViewpager = null;

        searchSugView.setOnClickListener(null);
        searchSugView = null;
    }
}
