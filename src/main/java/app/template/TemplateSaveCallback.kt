package app.template

import app.callback5.FilePathCallback
import app.generated.Helpers
import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType

/**
 * The picture sheet has been saved to the print folder: its file goes to the print screen, as
 * the sheet's own print step does.
 */
class TemplateSaveCallback(val fragment: ImageTemplateFragment) : FilePathCallback {

    override fun onResult(result: String?) {
        fragment.dismissLoadingDialog()
        if (result == null || !fragment.isAdded) {
            return
        }
        if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(fragment.requireContext(), PrintType.IMAGE, result, 1)
        } else {
            PrintActivity.start(fragment.requireContext(), result, 1)
        }
    }
}
