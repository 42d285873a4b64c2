/*
 * Handles camera results for a MediaPickerController. On success it hands the captured file to the
 * controller's upload queue, and on cancel it deletes the prepared file. Both outcomes clear
 * controller.pendingFile first, so a later result never sees the file of an earlier launch.
 */
package app.print.task

import android.content.Intent
import android.net.Uri
import app.result.ActivityResultListener
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.R

/** Camera capture results for [MediaPickerController]: kind 0 adds a photo, any other kind a video. */
class CaptureResultCallback(
    val controller: MediaPickerController,
    val kind: Int,
) : ActivityResultListener {
    override fun onResultOK(data: Intent?) {
        when (kind) {
            0 -> {
                val file = controller.pendingFile
                controller.pendingFile = null
                // A missing or zero-length file counts as a failed capture, so an empty file is
                // reported with photoAddFailure instead of being queued.
                if (file != null && file.exists() && file.length() > 0) {
                    controller.enqueueUpload(file.absolutePath, false)
                } else {
                    controller.activity.showToast(R.string.photoAddFailure)
                }
            }

            else -> {
                val file = controller.pendingFile
                controller.pendingFile = null
                val fileUri: Uri? = data?.data
                // The prepared file wins, and the intent's data URI is used only when that file is
                // missing or empty. A path that resolves to null or empty ends in the failure
                // toast.
                val path = if (file != null && file.exists() && file.length() > 0) {
                    file.absolutePath
                } else if (fileUri != null) {
                    FileHelpers.getPathFromUri(controller.activity, fileUri)
                } else {
                    null
                }
                if (path.isNullOrEmpty()) {
                    controller.activity.showToast(R.string.photoAddFailure)
                } else {
                    controller.enqueueUpload(path, true)
                }
            }
        }
    }

    override fun onResultCanceled(data: Intent?) {
        when (kind) {
            0 -> {
                // Both kinds delete the unused output file, so a cancelled capture leaves no empty
                // placeholder behind.
                controller.pendingFile?.delete()
                controller.pendingFile = null
            }

            else -> {
                controller.pendingFile?.delete()
                controller.pendingFile = null
            }
        }
    }
}
