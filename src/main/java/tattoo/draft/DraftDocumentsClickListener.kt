/*
 * Handles the draft documents screen's button clicks, with each instance bound to one action code.
 * Code 0 opens the editor record screen, 1 toggles select-all, 2 opens a rename dialog for one
 * selected document, and any other code deletes the selection on a worker thread through
 * DraftDocumentsUpdateTask. The adapter's selectedIds list holds the selection that this class,
 * DraftDocumentsItemListener and the delete task all read and change.
 */
package tattoo.draft

import android.view.View
import app.callback5.TaskExecutor
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment

class DraftDocumentsClickListener(
    val fragment: DraftFolderDocumentsFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.navigateTo(TattooEditorDataRecordActivity::class.java)
            }
            1 -> {
                // isLoading doubles as the select-all flag. With 5 rows, a first tap puts all 5
                // ids in selectedIds and a second tap leaves the list empty.
                fragment.isLoading = !fragment.isLoading
                fragment.viewBinding.actionText.setCheck(fragment.isLoading)
                val adapter = fragment.adapter
                val selectAll = fragment.isLoading
                val selectedIds = adapter.selectedIds
                selectedIds.clear()
                if (selectAll) {
                    for (document in adapter.data) {
                        selectedIds.add(document.id)
                    }
                }
                adapter.notifyItemRangeChanged(0, adapter.data.size, "")
            }
            2 -> {
                // Rename the first selected document
                val adapter = fragment.adapter
                val size = adapter.data.size
                var document: LocalTattooDocument? = null
                for (index in 0 until size) {
                    // Only the first id in selectedIds is looked up. If no row has that id,
                    // selectedDocument ends up null.
                    if (adapter.data[index].id == adapter.selectedIds[0]) {
                        document = adapter.data[index]
                        break
                    }
                }
                fragment.selectedDocument = document
                // The dialog is built once and cached on the fragment, so its result listener is
                // attached only at creation. Later taps just reset the title and the input text.
                if (fragment.loadingDialog2 == null) {
                    fragment.loadingDialog2 = InputDialog(fragment.context).apply {
                        resultListener = DraftDocumentsItemListener(fragment)
                    }
                }
                fragment.loadingDialog2?.setTitle(fragment.getString(R.string.tattoo_input_template_name))
                fragment.loadingDialog2?.setInputText(fragment.selectedDocument?.fileName)
                fragment.loadingDialog2?.target = false
                fragment.loadingDialog2?.show()
            }
            else -> {
                val ids = fragment.adapter.selectedIds
                if (ids.isEmpty()) {
                    fragment.showToastById(R.string.common_no_select)
                } else {
                    TaskExecutor.getInstance().execute(DraftDocumentsUpdateTask(ids, fragment))
                }
            }
        }
    }
}
