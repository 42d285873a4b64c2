/*
 * Moves the pager to the tapped tab's index, the reverse of the pager-to-tab listener; unselect
 * and reselect events are ignored.
 */
package app.home.tasks;

import com.pelvelix.newprint.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

public final class HomeTabListener implements TabLayout.OnTabSelectedListener {

    public final HomeActivity activity;

    public HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Uses ViewPager2's default smooth scroll to reach the new page.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
