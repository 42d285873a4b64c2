/*
 * Handles clicks on MistakeDetailActivity, with action choosing the behavior: 0 closes the screen,
 * 1 opens the label editor, and any other value queues a RunnableDispatcher with code 7 on
 * TaskExecutor.
 */
package app.mistake

import android.view.View
import app.callback5.TaskExecutor
import app.dispatch.RunnableDispatcher
import app.mistakes.MistakeLabelDialog
import com.pelvelix.newprint.mistakes.activity.MistakeDetailActivity
import com.dorvivia.api.ApiHelper

class MistakeDetailClickListener(val activity: MistakeDetailActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // 编辑标签
                activity.presenter = activity.presenter ?: MistakeLabelDialog(activity.mContext).apply {
                    selectionListener = MistakeDetailCallback(activity, 1)
                }

                if (activity.label != null) {
                    activity.presenter?.show()
                    return
                }

                activity.showLoadingDialog()
                // Labels are fetched only while none are stored; the action 2 reply stores the
                // label and then shows the dialog.
                ApiHelper.getInstance().getAddMistakeLabel(activity.mContext, MistakeDetailCallback(activity, 2))
            }
            else -> {
                TaskExecutor.getInstance().execute(
                    RunnableDispatcher(
                        activity,
                        7
                    )
                )
            }
        }
    }
}
