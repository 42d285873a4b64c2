package app.mistake

import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.pelvelix.newprint.dialog.OnTextInputListener
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity

/**
 * Confirmation of a notebook's delete dialog: the notebook is deleted on the server, then its row
 * (at position) leaves the list.
 */
class PaperReconstructionLauncher(
    private val position: Int,
    private val activity: MistakeNotebookListActivity,
    private val notebookId: String?,
) : OnTextInputListener, OnResultCallback<Any?> {

    override fun onTextInput(text: String?) {
        activity.showLoadingDialog()
        ApiHelper.getInstance().deleteMistakeNotebook(activity.mContext, notebookId, this)
    }

    override fun onResult(code: Int, result: Any?) {
        activity.dismissLoadingDialog()
        activity.adapter?.removeAt(position)
    }

    override fun onError(code: Int, msg: String) {
        activity.dismissLoadingDialog()
        activity.showToast(msg)
    }
}
