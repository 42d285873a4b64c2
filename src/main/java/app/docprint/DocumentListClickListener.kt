package app.docprint

import android.view.View
import android.widget.CheckBox
import app.callback5.TaskExecutor
import com.pelvelix.newprint.R
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.room.entity.LocalPrintDocument
import newprint.home.dialog.HomeMenuDialog

/**
 * Click listener handling all click interactions in the document list.
 *
 * Actions:
 *  - 0 (BACK): navigate back
 *  - 1: toggle selectable mode
 *  - 2 (ADD): open the "add document" menu dialog
 *  - 3 (SELECT_ALL): select / deselect all items
 *  - 4: toggle the select-all checkbox and update selection
 *  - default: delete selected documents
 */
class DocumentListClickListener(
  private val activity: DocumentListActivity,
  private val action: Int,
) : View.OnClickListener {

  /**
   * Each view gets its own instance with a fixed action code; any code other than 0 to 4 deletes
   * the selection.
   */
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        // Back button
        activity.finish()
      }
      1 -> {
        // Selection mode toggle
        val adapter = activity.adapter
        when {
          adapter.selectable -> {
            // Exit selection mode
            adapter.selectable = false
            adapter.notifyDataSetChanged()
            activity.updateSelectionBar()
          }
          // Selection mode is entered only when there are items to select.
          adapter.data.isNotEmpty() -> {
            // Enter selection mode with current items
            adapter.selectable = true
            adapter.notifyDataSetChanged()
            activity.updateSelectionBar()
          }
        }
      }
      2 -> {
        // Add new document — show the menu dialog
        if (activity.documentLoader == null) {
          val dialog = HomeMenuDialog(activity)
          activity.documentLoader = dialog
          dialog.listener = DocumentListCallbacks(activity)
        }
        activity.documentLoader?.show()
      }
      3 -> {
        // Select All / Deselect All (the checkbox itself)
        val checkbox = view as CheckBox
        // By the time onClick runs the CheckBox has already toggled, so isChecked is the new
        // state.
        if (checkbox.isChecked) {
          // Check all — select every item
          val adapter = activity.adapter
          val sel = adapter.selectedPositions
          // Cleared first so the selection holds exactly the positions added next.
          sel.clear()
          sel.addAll(com.bumptech.glide.FileHelpers.indices(adapter.data))
          adapter.notifyDataSetChanged()
        } else {
          // Uncheck all
          val adapter = activity.adapter
          adapter.selectedPositions.clear()
          adapter.notifyDataSetChanged()
        }
        activity.updateSelectionBar()
      }
      4 -> {
        // Select All / Deselect All (toggles the select-all checkbox)
        val checkbox = activity.requireViewById<CheckBox>(R.id.doc_selection_all)
        // Flipped by hand because this tap came from another view, not the checkbox itself.
        checkbox.isChecked = !checkbox.isChecked
        if (checkbox.isChecked) {
          val adapter = activity.adapter
          val sel = adapter.selectedPositions
          sel.clear()
          sel.addAll(com.bumptech.glide.FileHelpers.indices(adapter.data))
          adapter.notifyDataSetChanged()
        } else {
          val adapter = activity.adapter
          adapter.selectedPositions.clear()
          adapter.notifyDataSetChanged()
        }
        activity.updateSelectionBar()
      }
      else -> {
        // Delete selected documents
        val adapter = activity.adapter
        val selectedPositions = adapter.selectedPositions
        val selectedDocs = ArrayList<LocalPrintDocument>()

        // Collect all selected LocalPrintDocument objects
        for (position in selectedPositions) {
          // Positions at or past the current data size are skipped instead of throwing.
          val doc = if (position < adapter.data.size) adapter.data[position] else null
          if (doc != null) selectedDocs.add(doc)
        }

        // With nothing valid selected, no loading dialog shows and no task starts.
        if (selectedDocs.isNotEmpty()) {
          activity.showLoadingDialog()
          // Deletion runs off the UI thread; the follow-up refresh task dismisses the loading
          // dialog and reloads.
          TaskExecutor.getInstance().execute(DocumentListUpdateTask(selectedDocs, activity))
        }
      }
    }
  }
}
