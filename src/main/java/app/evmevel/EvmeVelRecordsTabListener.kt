/*
 * Keeps the records activity's tab state in step with the list fragment. When a tab is selected,
 * the activity stores its index, the fragment's tabType is set, and a refresh starts that reloads
 * the list for that type.
 */
package app.evmevel

import com.pelvelix.newprint.evmevel.EvmeVelRecordsActivity
import com.google.android.material.tabs.TabLayout

class EvmeVelRecordsTabListener(private val activity: EvmeVelRecordsActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position ?: 0
        activity.tabIndex = position
        activity.dataListFragment?.let {
            // Position 0 maps to type 0 and any other position to type 1; a null tab counts as
            // position 0.
            it.tabType = if (position == 0) { 0 } else { 1 }
            it.vb.smartRefreshLayout.autoRefresh()
        }
    }
}
