/*
 * Reacts to the end of a file download started from VoiceToPatternResultActivity. Both outcomes
 * close the activity's loading dialog first. On success, the two constructor flags choose where
 * the saved file goes: a toast, a print screen, or ImageHomeActivity. Download progress is
 * received but not used.
 */
package app.wifi.callbacks

import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.R
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.wifi.VoiceToPatternResultActivity
import com.dorvivia.api.DownLoadHelper
import java.io.File

/**
 * showSuccessToast is checked before printAfterDownload, so when both are true only the toast
 * appears and nothing is printed.
 */
class DownloadCallback(val activity: VoiceToPatternResultActivity, val showSuccessToast: Boolean, val printAfterDownload: Boolean) : DownLoadHelper.Callback {

    override fun onError(code: Int, message: String) {
        // The error code and message are dropped, so the user gets no failure message from this
        // callback.
        activity.dismissLoadingDialog()
    }

    /**
     * The loading dialog gets no progress updates; it stays until onError or onSuccess closes it.
     */
    override fun onProgress(bytesRead: Long, totalBytes: Long, progress: Float) {
    }

    override fun onSuccess(file: File) {
        activity.dismissLoadingDialog()
        if (showSuccessToast) {
            activity.showToast(R.string.tip_pic_download_done)
        } else if (printAfterDownload) {
            // A configured printer (Helpers.checkFlags) picks CommonPrintActivity with PrintType.IMAGE, otherwise PrintActivity.
            // Both get the absolute path and 0.
            if (app.generated.Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, file.absolutePath, 0)
            } else {
                PrintActivity.start(activity.mContext, file.absolutePath, 0)
            }
        } else {
            // Reached when both flags are false: the downloaded image opens in ImageHomeActivity
            // by its absolute path.
            ImageHomeActivity.start(activity.mContext, file.absolutePath)
        }
    }
}
