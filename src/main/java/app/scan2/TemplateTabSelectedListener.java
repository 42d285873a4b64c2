/*
 * Handles the tab side of the tab and pager link. Choosing a tab moves the pager to that index,
 * and choosing index 1 also logs a click with type free.
 */
package app.scan2;

import android.os.Bundle;


import app.analytics.TrackEvent;

import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.google.android.material.tabs.TabLayout;

public final class TemplateTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final A4ImageTemplateActivity activity;

    public TemplateTabSelectedListener(A4ImageTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        A4ImageTemplateActivity activity = this.activity;
        // The pager's page callback then selects this same tab again. TabLayout treats that as a
        // reselect rather than a new selection, so the two callbacks do not loop.
        activity.viewPager.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 1) {
            Bundle bundle = app.generated.Paths.bundle("type", "free");
            activity.onRecordClick(TrackEvent.clk_mulimg_print_permutation, bundle);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
