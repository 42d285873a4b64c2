/*
 * Dispatches a ticket-detail callback by mode. Modes 0–2 show the string as a message, and mode 3
 * ends a submission by clearing submitting, dismissing the loading dialog and toasting the error.
 * Other modes remove one pending media item by index.
 */
package app.print.task

import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity

/** 工单详情页回调：0–2 处理文件路径，3 处理失败消息，其余按下标移除待上传媒体。 */
class TicketDetailHandler(
    val activity: ServiceTicketDetailActivity,
    val mode: Int,
) : (Any) -> Unit {
    override fun invoke(msg: Any) {
        when (mode) {
            0 -> activity.showMessage(msg as String)
            1 -> activity.showMessage(msg as String)
            2 -> activity.showMessage(msg as String)
            3 -> {
                val errMsg = msg as String
                activity.submitting = false
                activity.dismissLoadingDialog()
                activity.showToast(errMsg)
            }

            else -> {
                val index = msg as Int
                // An out-of-range index is ignored, so a repeated or stale removal does nothing
                // instead of throwing.
                if (index in activity.pendingMediaList.indices) {
                    activity.pendingMediaList.removeAt(index)
                    activity.refreshPendingMedia()
                }
            }
        }
    }
}
