/*
 * Closes the loading dialog opened before a download in TattooGalleryPrintActivity and, on
 * success, opens the downloaded file's absolute path; errors only close the dialog and progress is
 * ignored.
 */
package app.tattoo.ai

import com.pelvelix.newprint.tattoo.TattooGalleryPrintActivity
import com.dorvivia.api.DownLoadHelper
import java.io.File

class PrintDownloadCallback(private val activity: TattooGalleryPrintActivity) : DownLoadHelper.Callback {

    override fun onError(code: Int, message: String) {
        activity.dismissLoadingDialog()
    }

    override fun onProgress(downloaded: Long, total: Long, fraction: Float) {
    }

    override fun onSuccess(file: File) {
        activity.dismissLoadingDialog()
        activity.openPath(file.absolutePath)
    }
}
