/*
 * Ends a download for the result screen: every outcome closes the loading dialog, and a success
 * then shows a toast or passes the file's absolute path to the print screen or the editor.
 */
package app.tattoo.ai

import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAiResultActivity
import com.dorvivia.api.DownLoadHelper
import java.io.File

/**
 * toastOnly takes precedence over shareAfterSave (the print flag). When both are false, the saved file opens in the
 * editor.
 */
class DownloadSaveCallback(
    private val activity: TattooAiResultActivity,
    private val toastOnly: Boolean,
    private val shareAfterSave: Boolean
) : DownLoadHelper.Callback {

        override fun onSuccess(file: File) {
            activity.dismissLoadingDialog()
            if (toastOnly) {
                activity.showToast(R.string.saved_to_album)
            } else if (shareAfterSave) {
                activity.openPrint(file.absolutePath)
            } else {
                activity.openInEditor(file.absolutePath)
            }
        }

        /**
         * A failure only closes the dialog; the code and message are not shown.
         */
        override fun onError(code: Int, message: String) {
            activity.dismissLoadingDialog()
        }

        /**
         * Progress is ignored, so the dialog shows no download percentage.
         */
        override fun onProgress(downloaded: Long, total: Long, progress: Float) {
        }
    }
