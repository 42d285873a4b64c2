/*
 * Handles pull-to-refresh and rename input on the restoration list; each shows the loading dialog
 * and then hands the work to TaskExecutor.
 */
package ai.assistant

import com.pelvelix.newprint.dialog.TextInputListener
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.callback5.TaskExecutor
import app.dispatch.RunnableDispatcher
import app.document.ui.DispatchTask

class PaperRestorationListListener(
    private val activity: PaperRestorationListActivity
) : TextInputListener, OnRefreshListener {
    override fun onRefresh(layout: RefreshLayout) {
        activity.showLoadingDialog()
        TaskExecutor.getInstance().execute(RunnableDispatcher(activity, 28))
    }

    override fun onTextInput(text: String?) {
        text!!
        // Without a selected record (examData null), the input is dropped and no loading dialog
        // appears.
        if (activity.examData != null) {
            activity.showLoadingDialog()
            // DispatchTask 18 renames the selected record and refreshes its row.
            TaskExecutor.getInstance().execute(DispatchTask(18, activity, text))
        }
    }

}
