package app.docprint

import android.content.Intent
import app.device.TaskRunnable
import app.callback5.TaskExecutor
import app.list.PermissionAction
import app.result.ActivityResultListener
import com.pelvelix.newprint.docprint.DocumentListActivity
import java.io.File

/**
 * Permission and activity-result callback for picking a Word (.docx) document.
 *
 * Once permissions are granted it opens the system file picker; a picked file
 * that exists is handed to a background task.
 */
class DocumentPickerCallback(
  private val activity: DocumentListActivity,
) : PermissionAction, ActivityResultListener {

  override fun onGranted(permissions: List<String>) {
    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    }
    // A fresh callback instance receives the picker result.
    activity.startActivityForResult(intent, DocumentPickerCallback(activity))
  }

  /**
   * Denial and cancellation are ignored without any message.
   */
  override fun onDenied(permissions: List<String>) {}

  override fun onResultCanceled(data: Intent) {}

  override fun onResultOK(data: Intent) {
    // A result without a URI ends here.
    val uri = data.data ?: return
    val filePath = com.bumptech.glide.FileHelpers.getPathFromUri(activity, uri)!!
    val file = File(filePath)

    // Only an existing file is processed; otherwise no dialog shows and nothing else happens.
    if (file.exists()) {
      activity.showLoadingDialog()
      TaskExecutor.getInstance().execute(TaskRunnable(29, file, activity))
    }
  }
}
