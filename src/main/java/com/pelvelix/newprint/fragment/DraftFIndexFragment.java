/*
 * Hosts two draft lists, one per tab, in a ViewPager and forwards edit, select-all and
 * delete-selected clicks to the list that currentTab points at. onViewReady fills the two tab
 * titles from string resources, and initTabs then builds two DraftListFragment instances (type 1
 * and type 2), hands them to DraftTabAdapter and styles each tab's custom view. editMode and
 * selectAll are flipped by clicks. selectAll is also overwritten by bus events that the lists
 * post, which keeps the select icon in line with the list state.
 */
package com.pelvelix.newprint.fragment;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment;
import com.pelvelix.newprint.adapter.DraftTabAdapter;
import com.pelvelix.newprint.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftFIndexFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager fodderViewpager;
    ImageView ivDraftEdit;
    Group groupDelete;
    ImageView ivSelect;


    /**
     * Holds the two tab titles filled in onViewReady. titles wraps this array through
     * Arrays.asList, so the list has a fixed size of two.
     */
    private String[] titleArray = new String[2];
    private List<String> titles;
    /**
     * Add order fixes the page positions: index 0 is the type 1 list and index 1 is the type 2
     * list, which is why currentTab == 1 selects typeTwoFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DraftTabAdapter pagerAdapter;

    DraftListFragment typeOneFragment;
    DraftListFragment typeTwoFragment;
    /**
     * Chooses which list receives the edit, select-all and delete commands. It starts at 0, which
     * means the first list; any value other than 1 also goes to the first list.
     */
    int currentTab;
    /**
     * One flag is shared by both tabs, but each toggle pushes the new value only to the list on
     * the current tab.
     */
    boolean editMode;
    private boolean selectAll;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_list_f_index;
    }

    @Override
    public void reloadData() {
        loadData();
    }

    @Override
    public void onViewReady(View view) {
        titleArray[0] = getString(R.string.text);
        titleArray[1] = getString(R.string.image_text);
        // Titles must be set before initTabs, which sizes its tab-styling loop from titles.size(),
        // that is 2.
        titles = Arrays.asList(titleArray);
        initTabs();
        tabLayout.a(new DraftTabSelectedListener(this));
    }

    private void initTabs() {
        pagerAdapter = new DraftTabAdapter(n());
        typeOneFragment = DraftListFragment.newInstance(1);
        typeTwoFragment = DraftListFragment.newInstance(2);
        // Both lists are added before the adapter receives the list, so the pager starts with both
        // pages.
        fragments.add(typeOneFragment);
        fragments.add(typeTwoFragment);
        pagerAdapter.setFragments(fragments);
        fodderViewpager.setAdapter(pagerAdapter);

        fodderViewpager.a(new DraftPageChangeListener(this));
        // getTabAt in the loop below relies on the tabs created here from the adapter's pages, so
        // this call must follow setAdapter.
        tabLayout.setupWithViewPager(fodderViewpager, true);

        int count = titles.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // custom tab view
            tab.a(R.layout.layout_home_tab);

            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text);
            View lineBottom = tab.getCustomView().findViewById(R.id.bottom_line);

            textView.setText(titles.get(i));

            if (i == 0) {//初始第0个被选中
                //把Text加粗放大颜色变深,显示作为分割线的View
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(18);
                textView.getPaint().setFakeBoldText(true);//加粗
                lineBottom.setVisibility(View.VISIBLE);
                lineBottom.setBackgroundColor(ColorUtils.getColor(activity, R.color.app_blue));
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                // Each click flips the mode. While editing, the icon shows finish and the delete
                // group is visible; leaving edit mode reverses both.
                editMode = !editMode;
                if (editMode) {
                    ivDraftEdit.setBackgroundResource(R.drawable.icon_finish);
                    groupDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDraftEdit.setBackgroundResource(R.drawable.icon_edit);
                    groupDelete.setVisibility(View.GONE);
                }

                // Only the list on the current tab is told. The other list keeps whatever delete
                // mode it had before.
                if (currentTab == 1) {
                    typeTwoFragment.setDeleteMode(editMode);
                } else {
                    typeOneFragment.setDeleteMode(editMode);
                }

                break;
            case R.id.select_all:
                // The icon can also be changed by onEvent, and that path sets this flag to match
                // the icon.
                selectAll = !selectAll;
                if (selectAll) {
                    ivSelect.setBackgroundResource(R.drawable.icon_bt_choose);
                }else {
                    ivSelect.setBackgroundResource(R.drawable.icon_bt_unchoose);
                }
                if (currentTab == 1) {
                    typeTwoFragment.selectAll(selectAll);
                } else {
                    typeOneFragment.selectAll(selectAll);
                }
                break;
            case R.id.delete_selected:
                //删除选中的
                if (currentTab == 1) {
                    // The list itself handles an empty selection, with a toast, and rebuilds its
                    // contents after deleting.
                    typeTwoFragment.deleteSelected();
                } else {
                    typeOneFragment.deleteSelected();
                }
                break;
            default:
        }
    }

    /**
     * Delivered on the main thread, so ivSelect can be changed directly here. Codes other than the
     * two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message event) {
        switch (event.what) {
            // every item of the list is selected
            case 200034:
                selectAll = true;
                ivSelect.setBackgroundResource(R.drawable.icon_bt_choose);
                break;
            // not every item of the list is selected
            case 200035:
                selectAll = false;
                ivSelect.setBackgroundResource(R.drawable.icon_bt_unchoose);
                break;
            default:
        }
    }
}
