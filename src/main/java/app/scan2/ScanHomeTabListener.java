/*
 * Reloads A4ScanHomeActivity's file list on each tab selection by mapping the tab to a file type
 * and queuing a database query through TaskExecutor.
 */
package app.scan2;

import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.callback5.TaskExecutor;

public final class ScanHomeTabListener implements TabLayout.OnTabSelectedListener {
    public final A4ScanHomeActivity activity;

    public ScanHomeTabListener(A4ScanHomeActivity a4ScanHomeActivity) {
        this.activity = a4ScanHomeActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab 1 lists type 2 files; tab 0 and every other tab list type 1.
        int fileType = tab.getPosition() == 1 ? 2 : 1;
        A4ScanHomeActivity a4ScanHomeActivity = this.activity;
        a4ScanHomeActivity.showLoadingDialog();
        // ScanHomeUpdateRunnable kind 0 queries, dismisses the dialog shown above and posts the
        // list to the UI thread.
        TaskExecutor.getInstance().execute(new ScanHomeUpdateRunnable(a4ScanHomeActivity, fileType, 0));
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
