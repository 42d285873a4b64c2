/*
 * Receives the saved image path and hides the loading dialog, then opens a print screen for that
 * image. The print screen depends on the Helpers.checkFlags result.
 */
package ai.assistant

import app.callback5.FilePathCallback
import app.permission.PrinterConfigHelper
import app.generated.Helpers
import com.pelvelix.newprint.exampaper.AiAssistantRecordDetailActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType

class ImagePrintListener(val activity: AiAssistantRecordDetailActivity) : FilePathCallback {
    override fun onResult(path: String) {
        activity.dismissLoadingDialog()
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, path, 1)
        } else {
            PrintActivity.start(activity.mContext, path, 1)
        }
    }
}
