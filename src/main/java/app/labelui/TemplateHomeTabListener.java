/*
 * Moves the pager to the page matching a selected tab, the reverse of TemplateHomePageListener.
 * Reselecting or leaving a tab does nothing.
 */
package app.labelui;

import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.google.android.material.tabs.TabLayout;

public final class TemplateHomeTabListener implements TabLayout.OnTabSelectedListener {
    public final LabelTemplateHomeActivity activity;

    public TemplateHomeTabListener(LabelTemplateHomeActivity labelTemplateHomeActivity) {
        this.activity = labelTemplateHomeActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        LabelTemplateHomeActivity labelTemplateHomeActivity = this.activity;
        // A negative index, such as the -1 TabLayout gives a tab that is not in a layout, leaves
        // the pager unchanged. So does any index at or past the number of categories.
        if (position < 0) {
            labelTemplateHomeActivity.getClass();
        } else if (position < labelTemplateHomeActivity.categories.size()) {
            labelTemplateHomeActivity.viewPager.setCurrentItem(position);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
