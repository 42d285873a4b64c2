/*
 * Dispatches the photo editor's buttons by a type code fixed for each button: 0 closes, 1 shows
 * the filter dialog, 2 turns on the brush with the pen size dialog, 3 opens free cropping, and any
 * other value shows loading and runs background task 18. The filter and pen dialogs are created
 * lazily once and stored on the activity, so later taps reuse them.
 */
package app.mistake

import android.view.View
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import app.device.callbacks.MultiActionFunction
import app.listeners2.FilterDialog
import app.listeners2.PenSizeDialog
import app.doodle.DoodlePen
import com.pelvelix.newprint.image.FreeCropActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity

class MistakePhotoEditClickListener(private val activity: MistakePhotoEditActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                if (activity.paintStyle == null) {
                    activity.paintStyle = FilterDialog(activity.mContext).apply {
                        listener = MistakePhotoEditCallback(activity)
                    }
                }
                activity.paintStyle?.show()
            }

            2 -> {
                // The brush needs a doodle view; a tap before the view is set up does nothing.
                activity.doodleView?.let {
                    if (activity.shapeTool == null) {
                        activity.shapeTool = PenSizeDialog(activity.mContext).apply {
                            listener = MistakePhotoEditListener(activity)
                            // Dismissing the pen dialog resets the pen to NONE through
                            // ActivityDismissListener type 0.
                            setOnDismissListener(ActivityDismissListener(activity, 0))
                        }
                    }
                    it.setPen(DoodlePen.BRUSH)
                    activity.shapeTool?.apply {
                        // The size is shown in pen units, so a size of 12 with a unitSize of 4
                        // displays 3.
                        setPenSize((activity.doodleView!!.size / activity.doodleView!!.unitSize).toInt())
                    }
                    activity.shapeTool?.apply {
                        setUndoRedoChecked(activity.doodleView!!.canUndo(), activity.doodleView!!.canRedo())
                    }
                    activity.shapeTool?.show()
                }
            }

            3 -> FreeCropActivity.start(
                activity.mActivity,
                activity.imagePath,
                false, MistakePhotoEditListener(activity)
            )

            else -> {
                activity.showLoadingDialog()
                val action = MultiActionFunction(activity, 2)
                TaskExecutor.getInstance().execute(TaskRunnable(18, activity, action))
            }
        }

    }
}
