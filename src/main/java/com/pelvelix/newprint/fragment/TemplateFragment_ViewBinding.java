/*
 * Sets TemplateFragment's tab_layout and view_pager from the given root by id, and unbind nulls
 * both again. unbind throws IllegalStateException on a second call because target is cleared the
 * first time.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.google.android.material.tabs.TabLayout;

public class TemplateFragment_ViewBinding implements Unbinder {
    private TemplateFragment target;

    public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
        this.target = target;

        target.tab_layout = Utils.b(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.b(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TemplateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab_layout = null;
        target.view_pager = null;
    }
}
