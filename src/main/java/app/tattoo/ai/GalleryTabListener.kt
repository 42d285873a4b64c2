/*
 * Forwards each tab selection in TattooGalleryActivity to TaskExecutor as a DispatchTask carrying
 * the tab position and code 12; reselecting or unselecting a tab does nothing.
 */
package app.tattoo.ai

import app.callback5.TaskExecutor
import app.dispatch.DispatchTask
import com.pelvelix.newprint.tattoo.TattooGalleryActivity
import com.google.android.material.tabs.TabLayout

class GalleryTabListener(private val activity: TattooGalleryActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        TaskExecutor.getInstance().execute(DispatchTask(this.activity, position, 12))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
