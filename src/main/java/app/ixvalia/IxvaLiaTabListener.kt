/*
 * Reloads the detail screen's log list when the user moves to another tab.
 */
package app.ixvalia

import com.pelvelix.newprint.recharge.IxvaLiaDetailActivity
import com.google.android.material.tabs.TabLayout

class IxvaLiaTabListener(private val activity: IxvaLiaDetailActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Skips the load when the selected position already equals currentTab, so the same tab is
        // never loaded twice.
        if (activity.currentTab == tab.position) return
        activity.currentTab = tab.position
        activity.loadLogs()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
