/*
 * Handles the results of the mistake list's requests, with the type code choosing the action: 0
 * stores a notebook label and toggles the filter popup, 1 stores sort items and toggles the sort
 * popup, 2 fills the adapter, and any other value removes the selected rows after a delete. Every
 * path, on success or error, closes the loading dialog.
 */
package app.mistake

import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.activity.MistakeListActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.MistakeDetail
import com.dorvivia.api.bean.MistakeNotebookLabel

class MistakeListResultCallback(private val activity: MistakeListActivity, private val type: Int) : OnResultCallback<Any?> {

    override fun onResult(code: Int, result: Any?) {
        when (type) {
            0 -> {
                activity.notebookLabel = result as MistakeNotebookLabel?
                activity.toggleFilterPopup()
                activity.dismissLoadingDialog()
            }

            1 -> {
                activity.sortItems = result as List<Nothing>?
                activity.toggleSortPopup()
                activity.dismissLoadingDialog()
            }

            2 -> {
                activity.adapter?.setList(result as MutableList<MistakeDetail>?)
                activity.dismissLoadingDialog()
            }

            else -> {
                activity.adapter?.apply {
                    // 移除已选中的条目
                    var pos = data.size - 1
                    selectedIds.forEach { aLong ->
                        if (pos >= 0) {
                            for (i in 0..pos) {
                                if (aLong == data[i].id) {
                                    data.removeAt(i)
                                    notifyItemRemoved(i)
                                    pos -= 1
                                    break
                                }
                            }
                        }
                    }
                    // The selection is emptied so that removed ids are not kept as selected.
                    selectedIds.clear()
                }
                activity.showToast(R.string.tips_delete_success)
                activity.dismissLoadingDialog()
            }
        }

    }

    override fun onError(code: Int, msg: String) {
        when (type) {
            // Popup loads fail quietly; other requests show the server message as a toast.
            0, 1 -> {
                activity.dismissLoadingDialog()
            }

            else -> {
                activity.showToast(msg)
                activity.dismissLoadingDialog()
            }
        }
    }
}
