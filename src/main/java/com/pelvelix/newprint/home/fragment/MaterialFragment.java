/*
 * Hosts material pages in a ViewPager2 with a tab row and loads the material data through
 * ApiHelper, which reports to a TaggedCallback. beforeInit finds the views and registers the page
 * listener, and initListener adds the tab listener. materialLoaded stops onResume from sending
 * another request while the flag is true.
 */
package com.pelvelix.newprint.home.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.home.adapter.MaterialFragmentStateAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.ConstraintTabLayout;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;

import java.util.ArrayList;

import app.tattoo.ai.TaggedCallback;

import app.dispatch3.MaterialPageChangeListener;
import app.dispatch3.MaterialTabSelectedListener;

public class MaterialFragment extends InitFragment{
    public ConstraintTabLayout tabLayout;
    public MaterialFragmentStateAdapter pagerAdapter;
    public ViewPager2 viewPager;

    /**
     * A raw list with no element type. Nothing in this file adds to it.
     */
    public final ArrayList tabFragments = new ArrayList<>();

    /**
     * Set before each request. onResume sends one only while the flag is still false, for example
     * if it runs before initView.
     */
    public boolean materialLoaded = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_material, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!materialLoaded) {
            materialLoaded = true;
            ApiHelper.getInstance().getMaterial(context, new TaggedCallback(this, 9));
        }
    }

    @Override
    public final void initArguments(@NonNull Bundle arguments) {

    }

    @Override
    public final void beforeInit() {
      tabLayout = rootView.findViewById(R.id.layout_tab);
      viewPager = rootView.findViewById(R.id.view_pager);
      // Swiping between pages stays enabled.
      viewPager.setUserInputEnabled(true);
      viewPager.registerOnPageChangeCallback(new MaterialPageChangeListener(this));
    }

    @Override
    public final void initView() {
        materialLoaded = true;
        ApiHelper.getInstance().getMaterial(context, new TaggedCallback(this, 9));
    }

    @Override
    public final void initListener() {
        tabLayout.addOnTabSelectedListener(new MaterialTabSelectedListener(this));
    }
}
