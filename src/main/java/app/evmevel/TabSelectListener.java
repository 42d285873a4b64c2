/*
 * Moves the template screen's ViewPager2 to the position of the tab the user selects. Together
 * with PageChangeListener, the page change selects the same tab again, which TabLayout reports as
 * a reselection, and reselection does nothing here, so the loop ends.
 */
package app.evmevel;

import com.pelvelix.newprint.evmevel.EvmeVelTemplateActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final EvmeVelTemplateActivity activity;

    public TabSelectListener(EvmeVelTemplateActivity evmeVelTemplateActivity) {
        this.activity = evmeVelTemplateActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
