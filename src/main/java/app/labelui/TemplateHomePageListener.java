/*
 * Keeps the tab strip in step with the pager. When a page is selected, the tab with the same index
 * is selected too.
 */
package app.labelui;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class TemplateHomePageListener extends ViewPager2.OnPageChangeCallback {
    public final LabelTemplateHomeActivity activity;

    public TemplateHomePageListener(LabelTemplateHomeActivity labelTemplateHomeActivity) {
        this.activity = labelTemplateHomeActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        LabelTemplateHomeActivity labelTemplateHomeActivity = this.activity;
        // Only positions below the tab count are handled, so a page with no matching tab changes
        // nothing. requireNonNull throws if getTabAt still returns null.
        if (labelTemplateHomeActivity.tabLayout.getTabCount() > position) {
            TabLayout.Tab tabAt = labelTemplateHomeActivity.tabLayout.getTabAt(position);
            Objects.requireNonNull(tabAt);
            tabAt.select();
        }
    }
}
