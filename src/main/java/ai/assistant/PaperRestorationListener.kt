/*
 * Handles three follow-ups on the restoration screen. A typed name starts a background
 * DispatchTask, a saved image path is routed by the activity's currentMode, and a change in the
 * doodle items refreshes the undo and redo state of the pen dialog.
 */
package ai.assistant

import app.callback5.FilePathCallback
import app.callback5.TaskExecutor
import app.doodle.CropCallbacks
import app.document.ui.DispatchTask
import app.generated.Helpers
import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.dialog.TextInputListener
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType

/**
 * mode is read only by onSelectionChanged.
 */
class PaperRestorationListener(
    private val activity: PaperRestorationActivity,
    private val mode: Int,
) : TextInputListener, CropCallbacks, FilePathCallback {

    override fun onTextInput(name: String) {
        activity.showLoadingDialog()
        TaskExecutor.getInstance().executeDefault(DispatchTask(16, activity, name))
    }

    override fun onResult(path: String) {
        val activity = activity
        activity.dismissLoadingDialog()
        // Only modeDefault and modeAlt lead anywhere, so any other currentMode just closes the
        // loading dialog. modeDefault prints through CommonPrintActivity when the printer config
        // supports it and through PrintActivity otherwise.
        if (activity.currentMode == activity.modeDefault) {
            if (Helpers.supportsCommonPrint(PrinterConfigHelper.Companion)) {
                CommonPrintActivity.Companion.start(activity.mContext, PrintType.IMAGE, path, 1)
            } else {
                PrintActivity.start(activity.mContext, path, 1)
            }
        } else if (activity.currentMode == activity.modeAlt) {
            FreeCropActivity.start(activity.mActivity, path, false, PaperRestorationCallback(activity, 3))
        }
    }

    override fun onSelectionChanged(mItemStack: ArrayList<*>, mUndoStack: ArrayList<*>) {
        // Both branches make the same call, so mode does not change the outcome. The first flag is
        // set when mItemStack has entries and the second when mUndoStack does, and nothing happens
        // if the pen dialog was never created.
        when (mode) {
            0 -> activity.helper
                ?.setUndoRedoChecked(!mItemStack.isEmpty(), !mUndoStack.isEmpty())

            else -> activity.helper
                ?.setUndoRedoChecked(!mItemStack.isEmpty(), !mUndoStack.isEmpty())
        }
    }
}
