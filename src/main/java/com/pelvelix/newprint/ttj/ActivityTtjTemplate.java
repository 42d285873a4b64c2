/*
 * Shows a tabbed pager of six template pages. start() puts a template type into the intent, and
 * onCreate stores it. initWidgets builds six tab titles from string resources and passes them to
 * setupTabs. setupTabs creates one FragmentTtjTemplate per title, sets the pager adapter, links
 * the tab strip and selects the page whose index equals the template type. The view fields are
 * assigned by ActivityTtjTemplate_ViewBinding.
 */
package com.pelvelix.newprint.ttj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.fragment.FragmentTtjTemplate;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityTtjTemplate extends ParentActivity {
    TabLayout tablayout;
    ViewPager viewPager;
    TextView textTitle;

    /**
     * Index of the page to open first, taken from the "templateType" extra, or 0 when the extra is
     * absent.
     */
    private int templateType;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate so the value is already set if the parent's onCreate
        // runs initWidgets, whose setupTabs uses it.
        templateType = getIntent().getIntExtra("templateType",0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 2131558486;
    }

    @Override
    protected void initWidgets() {
        // The order of the titles decides the tab order. With six titles, template types 0 to 5
        // each select a distinct tab.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(2131821721));
        titles.add(getResources().getString(2131821717));
        titles.add(getResources().getString(2131821722));
        titles.add(getResources().getString(2131821719));
        titles.add(getResources().getString(2131821720));
        titles.add(getResources().getString(2131821718));

        setupTabs(titles);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText(2131820655);
    }

    public static void start(Context context, int templateType) {
        Intent intent = new Intent(context, ActivityTtjTemplate.class);
        intent.putExtra("templateType",templateType);
        context.startActivity(intent);
    }

    private void setupTabs(List<String> titles) {
        // With an empty title list, neither the adapter nor the tabs are set up.
        if (titles.size() > 0) {
            for (int i=0; i<titles.size(); i++) {
                FragmentTtjTemplate fragment = FragmentTtjTemplate.newInstance(i);
                fragments.add(fragment);
            }
            TtjTemplatePagerAdapter mPagerAdapter = new TtjTemplatePagerAdapter(this,getSupportFragmentManager(), titles);
            viewPager.setAdapter(mPagerAdapter);
            tablayout.setupWithViewPager(viewPager);
            // This must follow setAdapter. For example, templateType 2 opens the third tab, and
            // ViewPager clamps a larger value to the last page.
            viewPager.setCurrentItem(templateType);
        }
    }

    public void onViewClicked() {
    }
}
