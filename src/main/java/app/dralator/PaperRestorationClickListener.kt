package app.dralator

import android.content.Intent
import android.view.View
import ai.assistant.PaperRestorationListListener
import app.callback5.TaskExecutor
import app.dispatch.PrintTaskRunnable
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.exampaper.adapter.ExamPaperRestorationListAdapter
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData

/**
 * The actions of one saved restoration row: 0 renames it (the list's input dialog, answered by
 * PaperRestorationListListener and DispatchTask 18), 1 opens it in PaperRestorationActivity to
 * export or print, 2 deletes it (PrintTaskRunnable 7 removes the row).
 */
class PaperRestorationClickListener(
    private val adapter: ExamPaperRestorationListAdapter,
    private val item: ExamPaperRestorationData,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = adapter.context as PaperRestorationListActivity
        // Looked up at click time, since rows above may have been removed since the bind.
        val position = adapter.getItemPosition(item)
        when (type) {
            0 -> {
                activity.examData = item
                activity.selectedIndex = position
                val dialog = activity.dialog ?: InputDialog(activity.mContext).also {
                    it.inputListener = PaperRestorationListListener(activity)
                    activity.dialog = it
                }
                dialog.setInputText(item.name)
                dialog.show()
            }
            1 -> activity.startActivity(Intent(activity.mContext, PaperRestorationActivity::class.java).putExtra("data", item))
            else -> {
                activity.showLoadingDialog()
                TaskExecutor.getInstance().execute(PrintTaskRunnable(activity, item, position, 7))
            }
        }
    }
}
