/*
 * Reloads the record list each time a tab becomes selected by passing its position to
 * loadFolderRecords. Reselecting the current tab or leaving one does nothing. Position 0 is the
 * all-records tab that ListUpdateTask puts first.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final TattooEditorDataRecordActivity activity;

    public TabSelectListener(TattooEditorDataRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        activity.loadFolderRecords(position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
