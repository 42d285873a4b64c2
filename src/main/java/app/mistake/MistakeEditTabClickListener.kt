package app.mistake

import android.view.View
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity

class MistakeEditTabClickListener(val activity: MistakeEditActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Actions 0 to 4 select tabs 1 to 5. Any other action renders the current page and queues
        // it.
        when (action) {
            0 -> activity.switchTab(1)
            1 -> activity.switchTab(2)
            2 -> activity.switchTab(3)
            3 -> activity.switchTab(4)
            4 -> activity.switchTab(5)
            else -> {
                activity.showLoadingDialog()
                val bitmap = activity.fragments[activity.viewBind.viewPager.currentItem].renderBitmap(0)
                // Nothing is queued when the page renders no bitmap.
                if (bitmap == null) return
                TaskExecutor.getInstance().execute(TaskRunnable(17, bitmap, activity))
            }
        }
    }
}
