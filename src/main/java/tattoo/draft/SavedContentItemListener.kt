/*
 * Handles taps on saved entries and the text returned by the rename dialog. In selection mode a
 * tap toggles the entry's id in selectedIds and updates the select-all check. Otherwise the tap
 * opens an editor chosen by the entry's type. A rename result goes into selectedData and is saved
 * by SavedContentTask.
 */
package tattoo.draft

import android.view.View
import app.callback5.TaskExecutor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.InputResultListener
import com.pelvelix.newprint.room.entity.TattooEditorData
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.pelvelix.newprint.tattoo.fragment.DraftFolderSavedCountFragment

/**
 * Receives the rename result and the taps on saved entries.
 */
class SavedContentItemListener(
    val fragment: DraftFolderSavedCountFragment,
) : OnItemChildClickListener,InputResultListener {

    override fun onResult3(tag: Any?, inputText: String?) {
        fragment.selectedData?.name = inputText
        // Action 1 saves selectedData on a worker thread and then posts action 2 to refresh that
        // row.
        TaskExecutor.getInstance().execute(SavedContentTask(fragment, 1))
    }

    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (v.id == R.id.clayout_item) {
            val bean = adp.getItem(position) as TattooEditorData
            if (fragment.isSelectionMode) {
                val adapter = fragment.adapter
                val id = bean.id
                val selected = adapter.selectedIds
                if (selected.contains(id)) {
                    selected.remove(id)
                } else {
                    selected.add(id)
                }
                adapter.notifyItemChanged(position, "")
                fragment.isLoading = selected.size == adapter.data.size
                fragment.viewBinding.actionText.setCheck(fragment.isLoading)
                // emptyText is visible only while exactly one entry is selected; it is hidden for
                // none or several.
                if (fragment.adapter.selectedIds.size == 1) {
                    fragment.viewBinding.emptyText.visibility = View.VISIBLE
                } else {
                    fragment.viewBinding.emptyText.visibility = View.GONE
                }
            } else {

                val fontType = bean.type

                // Type 2 or higher opens the edit page; lower types open the label editor.
                if (fontType > 1) {
                    TattooEditPageActivity.start(fragment.context, bean)
                } else {
                    TattooEditLabelNewActivity.startWithEditor(fragment.context, bean)
                }
            }
        }
    }
}
