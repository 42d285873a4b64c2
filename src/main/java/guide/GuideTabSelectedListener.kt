package guide

import com.google.android.material.tabs.TabLayout
import com.pelvelix.newprint.userguide.UserGuideActivity

/** The pager cannot be swiped, so a tab tap is what turns the page. */
class GuideTabSelectedListener(val activity: UserGuideActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.binding.guidePager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
