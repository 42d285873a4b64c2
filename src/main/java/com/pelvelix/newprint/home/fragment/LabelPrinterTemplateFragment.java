/*
 * Shows label templates grouped by category in a horizontal category list, a tab row and a
 * ViewPager2 whose pages come from TemplatePagerAdapter. beforeInit creates the adapters and finds
 * the views. initListener then links page swipes, tab selection and category taps through separate
 * listener objects, and initView posts a delayed task once the pager exists. updateCategories
 * replaces the category list in place, renames the tabs and asks the pager to rebuild.
 */
package com.pelvelix.newprint.home.fragment;

import app.click.ViewClickListener;

import app.dispatch.TemplatePagerAdapter;

import app.dispatch2.DispatchTask;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.label.adapter.TemplateCategoryAdapter;
import com.dorvivia.api.bean.TemplateCategory;
import com.dorvivia.common.view.ConstraintTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.dispatch3.LabelPageChangeListener;
import app.dispatch3.TemplateCategoryCallback;
import app.dispatch3.LabelTabSelectedListener;

public class LabelPrinterTemplateFragment extends InitFragment {
    /** Compose's stability marker, which LabelTabSelectedListener reads (see C50LabelFragment). */
    public static final int stable = 0;

    public TemplateCategoryAdapter categoryAdapter;

    public ConstraintTabLayout tabLayout;
    public TemplatePagerAdapter pagerAdapter;
    public ViewPager2 viewPager;

    /**
     * Final, so every holder keeps the same list object. updateCategories clears and refills it in
     * place.
     */
    public final ArrayList<TemplateCategory> categories = new ArrayList<>();

    /**
     * A null or empty list leaves categories empty and calls setTabText with no names. Otherwise
     * tab i is named from categories[i].getName() and tab 0 is selected, so three categories give
     * three tabs with the first one chosen. The raw list must hold TemplateCategory elements,
     * because getName is read from each one.
     */
    public static void updateCategories(LabelPrinterTemplateFragment fragment, List list) {
        ArrayList<TemplateCategory> categories = fragment.categories;
        categories.clear();
        if (list != null && list.size() > 0) {
            categories.addAll(list);
            String[] names = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                names[i] = categories.get(i).getName();
            }
            fragment.tabLayout.setTabTextsAndSelect(0, names);
        } else {
            fragment.tabLayout.setTabText();
        }
        fragment.pagerAdapter.notifyDataSetChanged();
    }

    @Override

    public final int getLayoutId() {
        return R.layout.fragment_label_printer_template;
    }

    @Override
    public final void initArguments(@NonNull Bundle arguments) {

    }

    @Override
    public final void beforeInit() {
        RecyclerView categoryRecyclerView = rootView.findViewById(R.id.rv_recycler_view);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        categoryRecyclerView.setAdapter(categoryAdapter = new TemplateCategoryAdapter());
        tabLayout = rootView.findViewById(R.id.layout_tab);
        viewPager = rootView.findViewById(R.id.view_pager);
        // Created here, so it exists before initListener registers the page callback on the pager.
        pagerAdapter = new TemplatePagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public final void initView() {
        // Posted on the pager with a 100 ms delay, so the task runs later on the UI thread and not
        // inside initView.
        viewPager.postDelayed(new DispatchTask(this, 24), 100);
    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.btn_style_drawings).setOnClickListener(new ViewClickListener(this, 9));
        viewPager.registerOnPageChangeCallback(new LabelPageChangeListener(this));
        categoryAdapter.selectionHandler = new TemplateCategoryCallback(this);
        tabLayout.addOnTabSelectedListener(new LabelTabSelectedListener(this));
    }
}
