/*
 * Keeps the template screen's TabLayout in step with its ViewPager2 by selecting the tab at each
 * newly selected page position; TabSelectListener does the reverse.
 */
package app.evmevel;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.evmevel.EvmeVelTemplateActivity;
import com.google.android.material.tabs.TabLayout;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final EvmeVelTemplateActivity activity;

    public PageChangeListener(EvmeVelTemplateActivity evmeVelTemplateActivity) {
        this.activity = evmeVelTemplateActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout tabLayout = this.activity.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}
