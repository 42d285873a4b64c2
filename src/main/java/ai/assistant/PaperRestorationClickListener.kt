/*
 * Handles clicks on the restoration screen's buttons, with type choosing the action. Type 0 closes
 * the screen, 1 and 3 save the doodle on screen for printing or for cropping, 2 opens the pen-size
 * dialog, 4 toggles between the original and the restored image, 5 asks for a name, and any other
 * type runs a background task. The activity's pending flag tells which of the two doodle views is
 * on screen. The save, toggle and pen branches all read it. Saves finish asynchronously, so they
 * set currentMode and show the loading dialog, and PaperRestorationListener.onResult ends that
 * flow.
 */
package ai.assistant

import android.graphics.Bitmap
import android.view.View
import app.callback5.TaskExecutor
import app.dispatch.RunnableDispatcher
import app.listeners2.PenSizeDialog
import app.doodle.DoodlePen
import app.mistake.ActivityDismissListener
import com.pelvelix.newprint.R
import com.dorvivia.api.ApiHelper
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.luck.picture.lib.utils.ToastUtils
import java.io.ByteArrayOutputStream

internal class PaperRestorationClickListener(
    private val activity: PaperRestorationActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = activity
        when (type) {
            0 -> activity.finish()
            // pending means the restored image is showing, so the export reads from
            // changeDoodleView. PaperRestorationListener.onResult branches on currentMode, so it
            // is set before the export starts.
            1 -> if (activity.pending) {
                // Without the restored view nothing can be exported, so the user sees a toast and
                // the screen closes.
                if (activity.changeDoodleView != null) {
                    activity.currentMode = activity.modeDefault
                    activity.showLoadingDialog()
                    activity.changeDoodleView!!.save()
                } else {
                    ToastUtils.showToast(activity, "error occurs")
                    activity.finish()
                }
            } else if (activity.doodleView != null) {
                activity.currentMode = activity.modeDefault
                activity.showLoadingDialog()
                activity.doodleView!!.save()
            } else {
                ToastUtils.showToast(activity, "error occurs")
                activity.finish()
            }

            2 -> {
                // The pen dialog is built once and reused. Its listener and dismiss handler are
                // attached only when it is created.
                if (activity.helper == null) {
                    activity.helper = PenSizeDialog(activity.mContext)
                    activity.helper?.listener = PaperRestorationCallback(activity, 4)
                    activity.helper?.setOnDismissListener(ActivityDismissListener(activity, 1))
                }
                // doodleView is dereferenced with !! in both states, while changeDoodleView may be
                // null. The brush is set on both views so each draws with it.
                activity.doodleView!!.setPen(DoodlePen.BRUSH)
                activity.changeDoodleView?.setPen(DoodlePen.BRUSH)
                if (activity.pending) {
                    // The dialog shows the view's size divided by its unit size, truncated to an
                    // integer. A size of 13 with a unit of 4 gives 3.25, which is shown as 3.
                    activity.helper?.setPenSize(((activity.changeDoodleView!!.getSize() / activity.changeDoodleView!!.getUnitSize()).toInt()))
                    // The undo and redo controls are refreshed from the history of whichever view
                    // is on screen.
                    activity.helper?.setUndoRedoChecked(
                        activity.changeDoodleView!!.canUndo(),
                        activity.changeDoodleView!!.canRedo())
                } else {
                    activity.helper?.setPenSize(((activity.doodleView!!.getSize() / activity.doodleView!!.getUnitSize()).toInt()))
                    activity.helper?.setUndoRedoChecked(
                        activity.doodleView!!.canUndo(),
                        activity.doodleView!!.canRedo())
                }
                activity.helper?.show()
            }

            // This mirrors type 1 but uses modeAlt, which onResult sends to the crop screen
            // instead of printing.
            3 -> if (activity.pending) {
                if (activity.changeDoodleView != null) {
                    activity.currentMode = activity.modeAlt
                    activity.showLoadingDialog()
                    activity.changeDoodleView!!.save()
                } else {
                    ToastUtils.showToast(activity, "error occurs")
                    activity.finish()
                }
            } else if (activity.doodleView != null) {
                activity.currentMode = activity.modeAlt
                activity.showLoadingDialog()
                activity.doodleView!!.save()
            } else {
                ToastUtils.showToast(activity, "error occurs")
                activity.finish()
            }

            4 -> {
                // The flag flips first, so the branches below describe the state being switched
                // to.
                activity.pending = !activity.pending
                if (activity.pending) {
                    activity.viewBind.thirdText.setDrawable(R.mipmap.ic_switch_doodle)
                    activity.viewBind.thirdText.setTextColor(activity.getColor(R.color.theme))
                    // On the first switch to the restored image, no restored bitmap exists yet.
                    // The original is compressed as JPEG at quality 100 and sent to getFixImage,
                    // and PaperRestorationCallback type 0 handles the reply while the loading
                    // dialog shows. Later switches reuse changeDoodleView.
                    if (activity.changeBitmap == null) {
                        val original = activity.originalBitmap!!
                        activity.showLoadingDialog()
                        val stream = ByteArrayOutputStream()
                        original.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val bytes = stream.toByteArray()
                        ApiHelper.getInstance().getFixImage(activity.mContext, "0", bytes,
                            PaperRestorationCallback(activity, 0))
                    } else {
                        // Clearing the container first keeps one view on screen. Android's addView
                        // also throws if the child still has a parent.
                        activity.viewBind.container.removeAllViews()
                        activity.viewBind.container.addView(activity.changeDoodleView)
                    }
                } else {
                    activity.viewBind.thirdText.setDrawable(R.mipmap.ic_switch_origin)
                    activity.viewBind.thirdText.setTextColor(activity.getColor(R.color.alpha70_white))
                    activity.viewBind.container.removeAllViews()
                    activity.viewBind.container.addView(activity.doodleView)
                }
            }

            5 -> {
                // The input dialog is built once and reused, and it is prefilled with the exam
                // name when examData is present.
                if (activity.dialog == null) {
                    activity.dialog = InputDialog(activity.mContext)
                    activity.dialog?.inputListener = PaperRestorationListener(activity, 2)
                }
                val examData = activity.examData
                if (examData != null) {
                    activity.dialog?.setInputText(examData.name)
                }
                activity.dialog?.show()
            }

            else -> {
                // The loading dialog is shown before the work is queued on the default executor.
                activity.showLoadingDialog()
                TaskExecutor.getInstance().executeDefault(RunnableDispatcher(activity, 27))
            }
        }
    }
}
