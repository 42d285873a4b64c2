/*
 * Turns tab selections in the label template fragment into ViewPager2 page changes, ignoring tabs
 * that have no matching category.
 */
package app.dispatch3;

import com.pelvelix.newprint.home.fragment.LabelPrinterTemplateFragment;
import com.google.android.material.tabs.TabLayout;

public final class LabelTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final LabelPrinterTemplateFragment fragment;

    public LabelTabSelectedListener(LabelPrinterTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        LabelPrinterTemplateFragment fragment = this.fragment;
        // A tab that is not attached reports position -1 (TabLayout.Tab.INVALID_POSITION) and
        // falls through without moving the pager.
        if (position > -1) {
            // Only indices below the category count are forwarded. With 4 categories, a tab at
            // index 4 returns here and the pager is left as it is.
            if (position >= fragment.categories.size()) {
                return;
            }
            fragment.viewPager.setCurrentItem(position);
            return;
        }
        int stable = LabelPrinterTemplateFragment.stable;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
