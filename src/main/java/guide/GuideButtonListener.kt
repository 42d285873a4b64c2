package guide

import android.view.View
import com.pelvelix.newprint.userguide.UserGuideActivity

/** 0: the close button; 1: the next button, which turns to the following page and closes after the last. */
class GuideButtonListener(val activity: UserGuideActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val pager = activity.binding.guidePager
                if (pager.currentItem < activity.fragments.size - 1) pager.currentItem = pager.currentItem + 1 else activity.finish()
            }
        }
    }
}
