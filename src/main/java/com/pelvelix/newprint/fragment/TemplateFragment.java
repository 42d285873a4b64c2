/*
 * Hosts two editor pages, ListEditFragment and then ConvenientEditFragment, in a ViewPager under a
 * TabLayout with custom tab views. initData fills titles from two string resources, builds the
 * adapter and links the tabs. It then styles each tab: the first gets a visible divider and red
 * text, the others a hidden divider and grey text. A tab listener repeats that styling as the
 * selection moves. titles and the adapter's pages are matched by index, so both must keep the same
 * count and order.
 */
package com.pelvelix.newprint.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.fragment.templet.ConvenientEditFragment;
import com.pelvelix.newprint.fragment.templet.ListEditFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends BaseFragment2 {
    TabLayout tab_layout;
    ViewPager view_pager;
    private TemplatePagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private int currentPage;

    /**
     * Passes an empty Bundle to m() before returning the new fragment.
     */
    public static TemplateFragment newInstance() {
        Bundle args = new Bundle();

        TemplateFragment fragment = new TemplateFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titles.clear();
        titles.add(F().getString(R.string.tip_5));
        titles.add(F().getString(R.string.tip_6));

        if (view_pager != null) {
            setupViewPager(view_pager);
        }
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        // getTabAt(i) returns null when there are fewer tabs than titles, so this loop needs the
        // adapter to hold at least titles.size() pages.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            // The layout given to a() must contain tv_tab and divider_line, because both are
            // fetched through getCustomView() here and in the listener.
            tab.a(R.layout.divider_tab_layout);
            TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            // Before any selection event, only the first tab is drawn as the active one. The other
            // tabs get the unselected style.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
                tv_tab.setTextColor(Color.RED);
            } else {
                tab.getCustomView().findViewById(R.id.divider_line).setVisibility(View.INVISIBLE);
                tv_tab.setTextColor(Color.parseColor("#BABABA"));
            }
            tv_tab.setText(titles.get(i));
        }
        // a() applies the active style and b() the inactive one, matching the styles set in the
        // loop above; c() does nothing.
        tab_layout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                TextView tab_text = tab.getCustomView().findViewById(R.id.tv_tab);
                View tab_line = tab.getCustomView().findViewById(R.id.divider_line);
                tab_line.setVisibility(View.VISIBLE);
                tab_text.setTextColor(Color.RED);
            }

            @Override
            public void b(TabLayout.Tab tab) {
                TextView tab_text = tab.getCustomView().findViewById(R.id.tv_tab);
                View tab_line = tab.getCustomView().findViewById(R.id.divider_line);
                tab_line.setVisibility(View.INVISIBLE);
                tab_text.setTextColor(Color.parseColor("#BABABA"));
            }

            @Override
            public void c(TabLayout.Tab tab) {

            }

        });
        // currentPage is private and never assigned in this class, so this always selects page 0.
        view_pager.setCurrentItem(currentPage);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Both pages are added before setAdapter, in the same order as titles.
        pagerAdapter = new TemplatePagerAdapter(n(), 1);
        pagerAdapter.addFragment(ListEditFragment.newInstance());
        pagerAdapter.addFragment(ConvenientEditFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template;
    }

    @Override
    protected void initView() {

    }

    /**
     * Keeps pages in insertion order; c(int) and a() read that list, so addFragment calls belong
     * before the adapter is set on a pager.
     */
    class TemplatePagerAdapter extends androidx.fragment.app.ha {
        private final List<Fragment> fragments = new ArrayList<>();

        public TemplatePagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment c(int position) {
            return fragments.get(position);
        }

        @Override
        public int a() {
            return fragments.size();
        }
    }
}
