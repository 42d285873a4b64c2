/*
 * Moves the pager to the selected tab's index, so tab order must match page order; reselecting or
 * leaving a tab does nothing.
 */
package app.tattoo.ai

import com.pelvelix.newprint.tattoo.TattooDraftFolderActivity
import com.google.android.material.tabs.TabLayout

internal class DraftFolderTabListener(private val activity: TattooDraftFolderActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.viewBinding.pager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
