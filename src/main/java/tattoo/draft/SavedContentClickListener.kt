/*
 * Handles the saved-content screen's button clicks, with each instance bound to one action code.
 * Code 0 opens the editor record screen, 1 toggles select-all, 2 opens a rename dialog for one
 * selected entry, and any other code deletes the selection on a worker thread with
 * SavedContentUpdateTask. The adapter's selectedIds list is the shared selection, changed here, by
 * SavedContentItemListener and by the delete task.
 */
package tattoo.draft

import android.view.View
import app.callback5.TaskExecutor
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment

class SavedContentClickListener(
    val fragment: DraftFolderSavedCountFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.navigateTo(TattooEditorDataRecordActivity::class.java)
            }
            1 -> {
                // isLoading acts as the select-all flag. Turning it on fills selectedIds with
                // every row's id, and turning it off leaves the list empty.
                fragment.isLoading = !fragment.isLoading
                fragment.viewBinding.actionText.setCheck(fragment.isLoading)
                val adapter = fragment.adapter
                val selectAll = fragment.isLoading
                val selectedIds = adapter.selectedIds
                selectedIds.clear()
                if (selectAll) {
                    for (data in adapter.data) {
                        selectedIds.add(data.id)
                    }
                }
                adapter.notifyItemRangeChanged(0, adapter.data.size, "")
            }
            2 -> {
                // Rename the first selected entry
                val adapter = fragment.adapter
                val size = adapter.data.size
                var data: TattooEditorData? = null
                for (index in 0 until size) {
                    // The entry whose id comes first in selectedIds is chosen. If none matches,
                    // selectedData becomes null.
                    if (adapter.data[index].id == adapter.selectedIds[0]) {
                        data = adapter.data[index]
                        break
                    }
                }
                fragment.selectedData = data
                // The dialog is created once and kept on the fragment, so the listener is set only
                // at creation and each later tap reuses it.
                if (fragment.loadingDialog3 == null) {
                    fragment.loadingDialog3 = InputDialog(fragment.context).apply {
                        resultListener = SavedContentItemListener(fragment)
                    }
                }
                fragment.loadingDialog3?.setTitle(fragment.getString(R.string.tattoo_input_template_name))
                fragment.loadingDialog3?.setInputText(fragment.selectedData?.name)
                fragment.loadingDialog3?.target = false
                fragment.loadingDialog3?.show()
            }
            else -> {
                val ids = fragment.adapter.selectedIds
                if (ids.isEmpty()) {
                    fragment.showToastById(R.string.common_no_select)
                } else {
                    // The adapter's live selection list is passed, not a copy. The task walks a
                    // copy of it and posts one UI update per deleted id.
                    TaskExecutor.getInstance().execute(SavedContentUpdateTask(ids, fragment))
                }
            }
        }
    }
}
