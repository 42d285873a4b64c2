/*
 * Mode 0 closes the screen; any other mode, not only 1, asks the server to mark notices read, with
 * InboxHomeCallback handling the answer.
 */
package app.inbox

import android.view.View
import com.dorvivia.api.ApiHelper
import com.pelvelix.newprint.inbox.InboxHomeActivity

/** The inbox home's title buttons: 0 goes back, 1 marks every category read. */
class InboxHomeClickListener(private val activity: InboxHomeActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                // This returns before the loading dialog shows, so a click that fails the check
                // does nothing visible.
                if (!LoginChecker.isRealUser(activity)) return
                activity.showLoadingDialog()
                ApiHelper.getInstance().markNoticeReadAll(
                    activity.applicationContext, LoginChecker.getUserId(), null, null,
                    InboxHomeCallback(activity, 1)
                )
            }
        }
    }
}
