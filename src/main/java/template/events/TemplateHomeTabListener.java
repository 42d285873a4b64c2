/*
 * Moves the home view pager to the page at the selected tab's position; unselect and reselect
 * events are ignored. A tab tap changes the page, and TemplateHomePageListener then selects that
 * same tab again. That re-selection arrives as a reselect, which is ignored, so the echo ends
 * there.
 */
package template.events;

import com.pelvelix.newprint.template.TemplateHomeActivity;
import com.google.android.material.tabs.TabLayout;

public final class TemplateHomeTabListener implements TabLayout.OnTabSelectedListener {
    public final TemplateHomeActivity activity;

    public TemplateHomeTabListener(TemplateHomeActivity templateHomeActivity) {
        this.activity = templateHomeActivity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
