/*
 * Handles clicks on MistakeEditActivity. Actions 0 to 4 select tabs 1 to 5. Any other action
 * renders the current page's bitmap behind a loading dialog and hands it to a TaskRunnable with
 * code 17 on TaskExecutor.
 */
package app.mistake

import android.view.View
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity

class MistakeEditTabClickListener(val activity: MistakeEditActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Tab numbers are one above the action, so action 0 selects tab 1.
            0 -> activity.selectTab(1)
            1 -> activity.selectTab(2)
            2 -> activity.selectTab(3)
            3 -> activity.selectTab(4)
            4 -> activity.selectTab(5)
            else -> {
                activity.showLoadingDialog()
                val bitmap = activity.fragments[activity.viewBind.viewPager.currentItem].renderBitmap(0)
                // Nothing is queued when the page renders no bitmap, and the loading dialog closes.
                if (bitmap == null) {
                    activity.dismissLoadingDialog()
                    return
                }
                TaskExecutor.getInstance().execute(TaskRunnable(17, bitmap, activity))
            }
        }
    }
}
