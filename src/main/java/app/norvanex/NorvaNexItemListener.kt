/*
 * Handles row button clicks and pull-to-refresh on the NorvaNexListActivity list. The result
 * button opens NorvaNexResultActivity with the row's saved result, the delete button opens a
 * TextInputDialog, and a refresh submits a DispatchTask to the TaskExecutor instance.
 */
package app.norvanex

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.TextInputDialog
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.callback3.MultiCallback
import app.callback5.TaskExecutor
import app.device.callbacks.MultiActionFunction
import app.document.ui.DispatchTask

class NorvaNexItemListener(val activity: NorvaNexListActivity) : OnItemChildClickListener,
    OnRefreshListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a NorvaNexEditorData; any other item throws
        // ClassCastException.
        val data = adapter.getItem(position) as NorvaNexEditorData
        // Clicks on any child view other than these two ids are ignored.
        when (view.id) {
            R.id.iv_result -> {
                val intent = Intent(activity, NorvaNexResultActivity::class.java)
                // path is left null so the result screen gets only the stored result; the crop
                // flow does the reverse.
                intent.putExtra("path", null as String?)
                intent.putExtra("resultPath", data.result)
                activity.startActivity(intent)
            }
            R.id.iv_delete -> {
                TextInputDialog(activity).apply {
                    setMessage(activity.getString(R.string.norvanex_rename))
                    // OK deletes the row: the dialog's input goes to a MultiCallback built with
                    // this row's data.
                    inputListener = MultiCallback(2, activity, data)
                    show()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh work is whatever DispatchTask kind 8 does with MultiActionFunction kind 6,
        // both bound to this activity.
        TaskExecutor.getInstance().execute(DispatchTask(8, activity, MultiActionFunction(activity, 6)))
    }
}
