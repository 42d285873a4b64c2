/*
 * Loads the cloud documents for a tab whenever it is selected. Reselecting or leaving a tab does
 * nothing.
 */
package app.labelui;

import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.google.android.material.tabs.TabLayout;

public final class CloudRecordTabListener implements TabLayout.OnTabSelectedListener {
    public final LabelCloudRecordActivity activity;

    public CloudRecordTabListener(LabelCloudRecordActivity labelCloudRecordActivity) {
        this.activity = labelCloudRecordActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // The index is passed to loadDocuments unchanged. As CloudRecordCallback builds the tabs,
        // 0 is the fixed first tab and i+1 is folders entry i.
        int position = tab.getPosition();
        this.activity.loadDocuments(position);
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
