/*
 * Template browsing screen made of a horizontal category list, a tab bar and a ViewPager2 of
 * pages. initView creates both adapters, and initListener then wires the back and search buttons,
 * page changes, category selection and tab selection. initData posts a DoodleSaveRunnable on the
 * view pager after 100 ms. updateCategories replaces the category list, rewrites the tab texts and
 * makes the pager adapter refresh.
 */
package com.pelvelix.newprint.label;

import app.dispatch.TemplatePagerAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.label.adapter.TemplateCategoryAdapter;
import com.dorvivia.api.bean.TemplateCategory;
import com.dorvivia.common.view.ConstraintTabLayout;

import java.util.ArrayList;
import java.util.List;

import doodle.DoodleSaveRunnable;

import app.labelui.TemplateHomeClickListener;
import app.labelui.TemplateHomePageListener;
import app.labelui.TemplateHomeCategoryCallback;
import app.labelui.TemplateHomeTabListener;

public class LabelTemplateHomeActivity extends InitActivity {
    public static final int initialValue = 0;
    public TemplatePagerAdapter pagerAdapter;
    public TemplateCategoryAdapter categoryAdapter;

    /**
     * Filled only by updateCategories, which replaces its contents on each call.
     */
    public final ArrayList<TemplateCategory> categories = new ArrayList<>();
    public ConstraintTabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void initListener() {
        findViewById(R.id.bt_back).setOnClickListener(new TemplateHomeClickListener(this, 0));
        findViewById(R.id.bt_search).setOnClickListener(new TemplateHomeClickListener(this, 1));
        viewPager.registerOnPageChangeCallback(new TemplateHomePageListener(this));
        categoryAdapter.selectionHandler = new TemplateHomeCategoryCallback(this);
        tabLayout.addOnTabSelectedListener(new TemplateHomeTabListener(this));
    }

    @Override
    public final void initView() {
        final RecyclerView rv_category = findViewById(R.id.rv_content);
        // Scrolls categories horizontally; false keeps the normal item order.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rv_category.setLayoutManager(layoutManager);
        categoryAdapter = new TemplateCategoryAdapter();
        rv_category.setAdapter(categoryAdapter);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new TemplatePagerAdapter(this, this, 7);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public final void initData() {
        // The runnable is posted to the view pager's message queue and runs on the main thread
        // about 100 ms later.
        viewPager.postDelayed(new DoodleSaveRunnable(this,1), 100L);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_label_template_home;
    }

    public static void updateCategories(LabelTemplateHomeActivity context, List<TemplateCategory> source) {
        // Cleared first so repeated calls replace the list rather than append to it.
        context.categories.clear();
        // For categories Office and Cable the tabs read Office and Cable and tab 0 is selected;
        // null or empty input leaves categories empty and calls setTabText with no arguments.
        if (source != null && source.size() > 0) {
            context.categories.addAll(source);
            String[] items = new String[context.categories.size()];
            for (int i = 0; i < context.categories.size(); i++) {
                TemplateCategory category = context.categories.get(i);
                items[i] = category.getName();
            }
            context.tabLayout.setTabTextsAndSelect(0, items);
        } else {
            context.tabLayout.setTabText();
        }
        // Runs in both branches so the pager is refreshed after clearing as well as after filling.
        context.pagerAdapter.notifyDataSetChanged();
    }
}
