/*
 * Reloads the history records when a tab is selected, and resets paging only when the tab really
 * changes.
 */
package ai.assistant

import com.pelvelix.newprint.exampaper.AiAssistantRecordActivity
import com.google.android.material.tabs.TabLayout

class DralaTorTabListener(
    private val activity: AiAssistantRecordActivity,
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Switching tabs starts again at page 1 and turns load-more back on, since a short page
        // may have turned it off.
        if (activity.selectedTab != tab.position) {
            activity.pageNumber = 1
            activity.binding.tagRefreshLayout.setEnableLoadMore(true)
        }
        activity.selectedTab = tab.position
        // Position 0 loads type 0 and any other position loads type 1, the same mapping as in
        // DralaTorLoadListener.
        activity.loadRecords(if (tab.position == 0) 0 else 1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
