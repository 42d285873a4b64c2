/*
 * Hosts three text-printing fragments in a NoScrollViewPager linked to a TabLayout. The starting
 * tab comes from the "tabPosition" extra, read before super.onCreate. initData builds the
 * fragments, registers them in page order and sets the page titles. The header print button calls
 * a print method on the fragment matching currentTab. The activity also registers for EventBus
 * messages.
 */
package com.pelvelix.newprint.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.oa;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentFragmentActivity;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.fragment.BannerFragment;
import com.pelvelix.newprint.fragment.BannerLengthFragment;
import com.pelvelix.newprint.fragment.TextNormalFragment;
import com.pelvelix.newprint.fragment.TextVerticalFragment;
import com.pelvelix.newprint.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextGeneralActivity extends ParentFragmentActivity {
    /**
     * Selects which fragment the header button prints from: 0 normal, 1 banner, 2 vertical.
     */
    int currentTab;
    TextView textTitle;
    //普通文本
    private TextNormalFragment normalFragment;
    private BannerFragment bannerFragment;
    private BannerLengthFragment bannerLengthFragment;

    //垂直打印
    private TextVerticalFragment verticalFragment;
    NoScrollViewPager mViewpager;
    TabLayout tabLayout;
    ImageView image_right;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles for the three pages, indexed by page position.
     */
    private String[] pageTitles = new String[3];
    private int tabPosition;

    private void setupTabs() {
        tabLayout.a(new GeneralTabSelectedListener(this));
        mViewpager.setCurrentItem(tabPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is already set for anything super.onCreate
        // triggers.
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.what == 10004) {
            Activity currentActivity = activity;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                // Each tab's fragment exposes its own print entry point. A currentTab outside 0 to
                // 2 does nothing.
                switch (currentTab) {
                    case 0:
                        normalFragment.printLabel();
                        break;
                    case 1:
                        bannerFragment.sendBannerBitmap();
                        break;
                    case 2:
                        verticalFragment.printLabel();
                        break;
                }
                break;
            case R.id.lay_title:
                finish();
                break;
        }
    }

    /**
     * Opens the screen on the given page index.
     */
    public static void start(Context context, int tabPosition) {
        Intent starter = new Intent(context, TextGeneralActivity.class);
        starter.putExtra("tabPosition", tabPosition);
        context.startActivity(starter);
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pageTitles[0] = getString(2131821602);
        pageTitles[1] = getString(2131821600);
        pageTitles[2] = getString(2131821607);
        image_right.setVisibility(View.VISIBLE);
        image_right.setBackgroundResource(2131624198);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        normalFragment = TextNormalFragment.newInstance();
        bannerFragment = BannerFragment.newInstance();
        bannerLengthFragment = BannerLengthFragment.newInstance();
        verticalFragment = TextVerticalFragment.newInstance();
        // The add order fixes the page indexes, matching pageTitles and the currentTab switch.
        pagerAdapter.addFragment(normalFragment);
        pagerAdapter.addFragment(bannerFragment);
        pagerAdapter.addFragment(verticalFragment);
        mViewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        // Runs after setupWithViewPager, so the requested page is selected once the tabs exist.
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return 2131558481;
    }

    /**
     * Keeps no list of its own and serves the outer fragmentList.
     */
    class TabPagerAdapter extends oa {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position equal to the array length falls back to the first title.
            if (position == pageTitles.length) {
                return pageTitles[0];
            } else {
                return pageTitles[position];
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on a data refresh, so
            // the pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            LogUtils.d("====destroyItem==" + position);
        }

        /**
         * The page count follows the number of added fragments, which is three here.
         */
        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
