/*
 * Handles the document list's add-menu choice and item long-press. Choosing option 2 either opens
 * the system picker for .docx files or, without the listed storage permissions, shows a usage tip
 * and requests them; DocumentPickerCallback receives both the permission outcome and the picked
 * file. A long press turns on the adapter's selection mode and selects the pressed row.
 */
package app.docprint

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.docprint.DocumentListActivity
import newprint.home.dialog.OnMenuSelectListener

/**
 * Menu select and long-press callbacks for the document list.
 */
class DocumentListCallbacks(
  private val activity: DocumentListActivity,
) : OnMenuSelectListener, OnItemLongClickListener {

  // Menu selection — only option 2 (Word document) is handled.
  override fun onSelect(option: Int) {
    if (option == 2) {
      // From Android 13 (TIRAMISU) onward no storage permissions are listed, so the array passed
      // on is empty.
      val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        emptyArray<String>()
      } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
      }

      if (activity.hasPermissions(*permissions)) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
          addCategory(Intent.CATEGORY_OPENABLE)
          type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        }
        activity.startActivityForResult(intent, DocumentPickerCallback(activity))
      } else {
        activity.showPermissionUsageTip(R.string.permission_usage_word)
        activity.requestPermission(DocumentPickerCallback(activity), *permissions)
      }
    }
  }

  // On long-press: enters selection mode and selects the long-pressed item.
  override fun onItemLongClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
  ): Boolean {
    val docAdapter = activity.adapter

    if (!docAdapter.selectable) {
      docAdapter.selectable = true
      // Redraws every row for selection mode before the pressed position is toggled.
      docAdapter.notifyDataSetChanged()
      docAdapter.toggleSelection(position)
      activity.updateSelectionBar()
      return true
    }

    // Already in selection mode, the long press is consumed without changing the selection.
    return true
  }
}
