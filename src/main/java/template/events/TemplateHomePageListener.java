/*
 * Mirrors swipes in the home view pager onto the tab row by selecting the tab at the new page
 * position. TemplateHomeTabListener does the reverse, so tabs and pages stay in step.
 */
package template.events;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.template.TemplateHomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class TemplateHomePageListener extends ViewPager2.OnPageChangeCallback {
    public final TemplateHomeActivity activity;

    public TemplateHomePageListener(TemplateHomeActivity templateHomeActivity) {
        this.activity = templateHomeActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout.Tab tabAt = this.activity.tabLayout.getTabAt(position);
        // A position with no matching tab throws NullPointerException here instead of calling
        // select on null.
        Objects.requireNonNull(tabAt);
        tabAt.select();
    }
}
