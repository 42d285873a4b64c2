/*
 * Shows categories as swipeable pages under a tab strip, with one FodderItemFragment for each
 * category whose id is not in the stored hidden list. loadCategories asks CategoryRepository for
 * the categories of the current type. On success it fills categories and calls rebuildFragments,
 * which filters out the hidden ids, creates the page fragments and then calls b() on the adapter.
 * FodderPagerAdapter reads visibleCategories for titles and fragments for pages, so the two lists
 * must always be rebuilt together. The page listener keeps currentIndex in step, so onViewClicked
 * can open FodderCategoryActivity for the category on screen.
 */
package com.pelvelix.newprint.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.MyApplication;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.data.CategoryRepository;
import com.pelvelix.newprint.entity.fodder.Category;
import com.pelvelix.newprint.fodder.FodderCategoryActivity;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.utils.SpHelper;
import com.google.android.material.tabs.TabLayout;
import com.idhardmory.baselibrary.tool.TypeTool;

import java.util.ArrayList;
import java.util.List;

public class NewFodderFragment extends BaseFragment2 {

    EditText etFodderSearch;
    TabLayout tabLayout;
    ViewPager fodderViewpager;
    private FodderPagerAdapter pagerAdapter;
    /**
     * Index of the selected page, also used as an index into visibleCategories; starts at 0.
     */
    int currentIndex;
    /**
     * All categories from the last successful load; a null result keeps the previous ones.
     */
    List<Category> categories = new ArrayList<>();
    /**
     * categories minus the hidden ids, in the same order; page i shows the category at index i
     * here.
     */
    List<Category> visibleCategories = new ArrayList<>();
    private int typeId;
    /**
     * One FodderItemFragment per entry of visibleCategories, in the same order; cleared and
     * refilled only by rebuildFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * firstResume lets fa() load categories only once; skipLoad, when set, suppresses that single
     * load.
     */
    boolean skipLoad;
    boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fodder2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupViewPager();
    }

    /**
     * Needs fodderViewpager and tabLayout already set by the binding class. The adapter starts
     * with no pages because fragments stays empty until rebuildFragments runs.
     */
    private void setupViewPager() {
        pagerAdapter = new FodderPagerAdapter(n());
        fodderViewpager.setAdapter(pagerAdapter);
        // Selecting a page stores its index in currentIndex; the other two callbacks are empty.
        fodderViewpager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void a(int position) {
                currentIndex = position;
            }

            @Override
            public void b(int i) {

            }
        });
        // With autoRefresh true, the tabs are re-created from the adapter's titles whenever its
        // content changes, so they follow each rebuildFragments.
        tabLayout.setupWithViewPager(fodderViewpager, true);
    }

    public void onViewClicked() {
        // currentIndex indexes visibleCategories, matching the pages. The bounds check
        // makes an empty list or an out-of-range index do nothing.
        if (visibleCategories.size() > 0 && currentIndex < visibleCategories.size()) {
            FodderCategoryActivity.start(activity, visibleCategories.get(currentIndex).getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("=NewFodderFragment=onActivityResult=");
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void loadCategories() {
        // typeId is read again on every load and passed to each page fragment built from this
        // result.
        typeId = TypeTool.getTypeId(activity);
        CategoryRepository.getInstance().fetchCategories(typeId, new CategoryRepository.LoadCallback<List<Category>>() {
            @Override
            public void success(List<Category> loads) {
                //数据加载完成
                if (loads != null) {
                    categories.clear();
                    categories.addAll(loads);
                }
                // Runs even when loads is null, so the pages are rebuilt from the previous
                // categories.
                rebuildFragments();
            }

            // A failed load leaves categories and the pages unchanged.
            @Override
            public void fail() {
            }
        });
    }

    /**
     * Example: categories with ids 3, 5 and 8 and a stored value of "5,8" leave only id 3 visible,
     * so one page is built. With nothing stored, every category gets a page.
     */
    public void rebuildFragments() {
        visibleCategories.clear();
        fragments.clear();
        List<Category> hideList = new ArrayList<>();
        // 已隐藏的分类id，以逗号分隔保存
        String hideCates = SpHelper.getInstance().getString(AppUtils.getHideCategoryKey(activity), "");
        if (!TextUtils.isEmpty(hideCates)) {
            visibleCategories.addAll(categories);
            // Each entry goes through Integer.valueOf, so the stored value must hold only integers
            // between commas; any other entry throws NumberFormatException.
            String[] catesInt = hideCates.split(",");
            for (int i = 0; i < categories.size(); i++) {
                for (int j = 0; j < catesInt.length; j++) {
                    Category category = categories.get(i);
                    if (category.getId() == Integer.valueOf(catesInt[j])) {
                        hideList.add(category);
                    }
                }
            }
            // remove works by equals and drops one matching element per call.
            for (Category category : hideList) {
                visibleCategories.remove(category);
            }
        } else {
            visibleCategories.addAll(categories);
        }
        for (int i = 0; i < visibleCategories.size(); i++) {
            FodderItemFragment fragment = FodderItemFragment.newInstance(visibleCategories.get(i).getId(), typeId);
            fragments.add(fragment);
        }
        LogUtils.log("=onEvent==categoryBufferList==size:" + visibleCategories.size());
        // b() runs only after both lists are refilled, so the adapter reads matching sizes.
        pagerAdapter.b();

    }

    /**
     * When MyApplication's debug flag is set, the pages are rebuilt from the current categories
     * and the hidden list is read again; the flag is then cleared so this happens once.
     * loadCategories runs only on the first call, and only if skipLoad is unset. firstResume is
     * cleared either way, so a skipped load is not retried.
     */
    @Override
    public void fa() {
        super.fa();
        LogUtils.log("===NewFodderFragment==onResume=");
        if (MyApplication.getDebugMode()) {
            LogUtils.log("===isBackFodder==true=");
            rebuildFragments();
            MyApplication.setDebugMode(false);
        }
        if (firstResume) {
            if (!skipLoad) {
                loadCategories();
            }
            firstResume = false;
        }

    }

    /**
     * After its own super.ca(), this calls ca() and then aa() on each page fragment, skipping null
     * entries.
     */
    @Override
    public void ca() {
        super.ca();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.ca();
                fragment.aa();
            }
        }
    }

    /**
     * Both lists it reads are filled to the same size by rebuildFragments, so a(), c(int) and
     * a(int) agree on every index.
     */
    class FodderPagerAdapter extends androidx.fragment.app.oa {

        public FodderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            super.a(container, position, object);
            LogUtils.log("====destroyItem==" + position);
        }

        @Override
        public CharSequence a(int position) {
            return visibleCategories.get(position).getCategoryName();
        }

        @Override
        public Fragment c(int position) {
            return fragments.get(position);
        }

        @Override
        public int a() {
            return fragments.size();
        }

        @Override
        public int a(Object object) {
            // POSITION_NONE：数据变化时重建所有页面
            return -2;
        }
    }
}
