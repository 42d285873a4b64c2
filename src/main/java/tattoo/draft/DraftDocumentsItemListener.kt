/*
 * Handles row taps in the draft documents list and the text returned by the rename dialog. In
 * selection mode a tap toggles the row's id in the adapter's selectedIds. Otherwise the tap
 * previews the document's PDF. A rename result is written into the fragment's selectedDocument and
 * saved by DraftDocumentsTask on a worker thread.
 */
package tattoo.draft

import android.view.View
import app.callback5.TaskExecutor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.dialog.InputResultListener
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.tattoo.fragment.DraftFolderDocumentsFragment
import java.io.File

/**
 * Receives the rename dialog's result and the taps on each row.
 */
class DraftDocumentsItemListener(
    val fragment: DraftFolderDocumentsFragment,
) : OnItemChildClickListener,InputResultListener {

    override fun onResult3(tag: Any?, inputText: String?) {
        fragment.selectedDocument?.fileName = inputText
        // Action 2 reaches DraftDocumentsTask's last branch. That branch saves selectedDocument
        // and then posts action 0, which swaps the updated row into the list.
        TaskExecutor.getInstance().execute(DraftDocumentsTask(fragment, 2))
    }

    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (v.id == R.id.clayout_item) {
            val bean = adp.getItem(position) as LocalTattooDocument
            if (fragment.isSelectionMode) {
                //进入批量删除模式
                val adapter = fragment.adapter
                val id = bean.id
                val selected = adapter.selectedIds
                if (selected.contains(id)) {
                    selected.remove(id)
                } else {
                    selected.add(id)
                }
                adapter.notifyItemChanged(position, "")
                // The select-all check follows the selection. With 3 rows, selecting the third
                // while two are already held makes the size 3 equal to the row count, so the check
                // turns on.
                fragment.isLoading = selected.size == adapter.data.size
                fragment.viewBinding.actionText.setCheck(fragment.isLoading)
                if (fragment.adapter.selectedIds.size == 1) {
                    fragment.viewBinding.emptyText.visibility = View.VISIBLE
                } else {
                    fragment.viewBinding.emptyText.visibility = View.GONE
                }
            } else {
                // The preview opens only when a PDF path is set and the file exists on disk;
                // otherwise the toast is shown.
                if (bean.pdfPath != null && File(bean.pdfPath).exists()) {
                    DocumentPreviewActivity.start(
                        fragment.context,
                        3,
                        bean.pdfPath,
                        "pdf",
                        null,
                    )
                    return
                }
                fragment.showToast(fragment.getString(R.string.common_data_save_fail))
            }
        }
    }
}
