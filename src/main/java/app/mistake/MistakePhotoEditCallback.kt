/*
 * Connects the photo editor's tools. A brightness, contrast and saturation adjustment runs a
 * FilterTask on the activity bitmap, and the filtered result is applied to the doodle view through
 * MistakePhotoEditRunnable. Doodle item changes update the pen dialog's undo and redo buttons.
 */
package app.mistake

import android.graphics.Bitmap
import android.os.AsyncTask
import app.callback5.TaskExecutor
import app.doodle.CropCallbacks
import app.image.filter.FilterListener
import app.image.filter.FilterTask
import app.listeners2.AdjustListener
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import java.util.ArrayList

class MistakePhotoEditCallback(private val activity: MistakePhotoEditActivity) : AdjustListener, CropCallbacks, FilterListener {

    override fun onAdjust(brightness: Float, contrast: Float, saturation: Float) {
        // A task that has not finished keeps a new adjustment from starting, so only one filter
        // runs at a time.
        if (activity.textTool != null && activity.textTool!!.status != AsyncTask.Status.FINISHED) {
            return
        }
        activity.showLoadingDialog()
        val task = FilterTask()
        activity.textTool = task
        task.apply {
            this.brightness = brightness
            this.contrast = contrast
            this.saturation = saturation
            bitmap = activity.bitmap
            listener = MistakePhotoEditCallback(activity)
            execute()
        }
    }

    override fun onSelectionChanged(itemStack: ArrayList<*>, undoStack: ArrayList<*>) {
        activity.shapeTool?.apply {
            setUndoRedoChecked(itemStack.isNotEmpty(), undoStack.isNotEmpty())
        }
    }

    override fun onFilterDone(bitmap: Bitmap?, filterBitmap: Bitmap?) {
        activity.dismissLoadingDialog()
        if (filterBitmap != null && !filterBitmap.isRecycled) {
            // Type 1 hands the bitmap to a background executor, which then posts the UI-thread
            // update.
            TaskExecutor.getInstance().execute(
                MistakePhotoEditRunnable(activity, filterBitmap, 1)
            )
        }
    }
}
