/*
 * Multi-image template screen with two fragments, template and free layout, held in a ViewPager2
 * whose swiping is turned off. Pages therefore change only through the tab bar, which the tab and
 * page-change callbacks keep in step with the pager. initData opens the picture picker, and the
 * print button asks the fragment at the selected tab to save. The fragments list, the tab texts
 * and the pages share one order, because onClick looks fragments up by tab position.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import app.dispatch.TemplatePagerAdapter;

import app.picker.MediaPicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.image.fragment.BaseA4ImageTemplateFagment;
import com.pelvelix.newprint.image.fragment.ImageFreeStyleFragment;
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment;
import com.dorvivia.common.view.ConstraintTabLayout;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;

import java.util.ArrayList;

import app.tattoo.ai.TaggedCallback;

import app.scan2.TemplatePageChangeCallback;
import app.scan2.TemplateTabSelectedListener;

public class A4ImageTemplateActivity extends InitActivity {

    public ConstraintTabLayout tabLayout;

    public ViewPager2 viewPager;

    /**
     * Entry i must be the fragment shown at tab i. onClick casts the entry to
     * BaseA4ImageTemplateFagment, so only such fragments may be added.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_mulimg_print, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_a4_image_template;
    }

    @Override
    public final void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // 按顺序添加 Fragment
        fragments.clear();
        fragments.add(new ImageTemplateFragment());
        fragments.add(new ImageFreeStyleFragment());

        tabLayout.addOnTabSelectedListener(new TemplateTabSelectedListener(this));
        TemplatePagerAdapter adapter = new TemplatePagerAdapter(this, this, 5);
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);

        // 同步 TabLayout 与 ViewPager2
        viewPager.registerOnPageChangeCallback(new TemplatePageChangeCallback(this));
        tabLayout.setTabText(getString(R.string.a4_tab_template), getString(R.string.a4_tab_free_layout));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_print).setOnClickListener(this);
    }

    @Override
    public final void initData() {
        registerPictureSelectModel();
        // The picture selection model is read only after registerPictureSelectModel has run.
        MediaPicker picker = getPictureSelectionModel();
        picker.configure(9, false, false);
        picker.pick(new TaggedCallback(this, 20));
    }

    @Override
    public final void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.iv_print) {
            onRecordClick(TrackEvent.clk_mulimg_print_print, null);
            // For example, with the free-layout tab selected, position 1 picks
            // ImageFreeStyleFragment, which is then saved.
            BaseA4ImageTemplateFagment curFragment = (BaseA4ImageTemplateFagment) fragments.get(tabLayout.getSelectedTabPosition());
            curFragment.save();
        }
    }
}
