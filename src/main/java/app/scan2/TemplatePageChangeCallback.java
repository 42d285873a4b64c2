/*
 * Keeps the tab bar in step with swipes. When the pager settles on a page, the tab at the same
 * index is selected, and requireNonNull throws if there are fewer tabs than pages.
 */
package app.scan2;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class TemplatePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final A4ImageTemplateActivity activity;

    public TemplatePageChangeCallback(A4ImageTemplateActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout.Tab tab = Objects.requireNonNull(activity.tabLayout.getTabAt(position));
        tab.select();
    }
}
