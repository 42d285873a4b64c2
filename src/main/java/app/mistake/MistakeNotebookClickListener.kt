/*
 * Handles taps in the notebook list and the text-input result that creates a notebook. Tapping a
 * notebook opens its mistake list with the id and name as extras, unless it has no mistakes yet;
 * the delete icon opens a text input dialog whose result goes to a PaperReconstructionLauncher for
 * that row. A typed name is sent to ApiHelper with a MistakeNotebookResultCallback of type 0,
 * which adds the new notebook to the adapter.
 */
package app.mistake

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.InputResultListener
import com.pelvelix.newprint.dialog.TextInputDialog
import com.pelvelix.newprint.mistakes.activity.MistakeListActivity
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.MistakeNotebook
import app.generated.Helpers

class MistakeNotebookClickListener(private val activity: MistakeNotebookListActivity) : OnItemChildClickListener, InputResultListener {

    override fun onResult3(result: Any?, input: String?) {
        // The input is asserted non-null, so a null input throws NullPointerException before the
        // loading dialog appears.
        val notebookName = input!!
        activity.showLoadingDialog()
        ApiHelper.getInstance().addMistakeNotebook(activity.mContext, notebookName, MistakeNotebookResultCallback(activity, 0))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val notebook = adapter.getItem(position) as MistakeNotebook
        when (view.id) {
            R.id.tv_item -> {
                // A null, empty or "0" topicCount counts as no mistakes, and the tap then only
                // shows a hint.
                if (TextUtils.isEmpty(notebook.topicCount) || notebook.topicCount.equals("0")) {
                    activity.showToast(R.string.tips_add_mistake_and_then_know_error)
                    return
                }
                val notebookId = notebook.id
                val notebookName = notebook.name
                val intent = Helpers.createIntentWithExtra(activity.mContext, MistakeListActivity::class.java, "id", notebookId)
                intent.putExtra("title", notebookName)
                activity.mContext.startActivity(intent)
            }

            R.id.iv_delete -> {
                val notebookId = notebook.id
                TextInputDialog(activity).apply {
                    setMessage(activity.getString(R.string.tips_input_notebook_name))
                    inputListener = PaperReconstructionLauncher(position, activity, notebookId)
                }.show()
            }

            else -> {
            }
        }
    }
}
