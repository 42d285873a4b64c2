/*
 * Feeds the restoration screen's editing and network events back into PaperRestorationActivity,
 * reading and writing its fields directly. Undo, redo, pen size and a picked image act on the
 * changed page's doodle view and bitmap while pending is set, and on the original otherwise. Text
 * recognition results open the editor or show a toast. A restored bitmap from onSuccess is cached
 * to a file, stored as the changed image and passed to a print action on the UI thread.
 */
package ai.assistant

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.dorvivia.api.BitmapCallback
import app.generated.Helpers
import app.crop.CropResultCallback
import app.doodle.DoodleListener
import app.doodle.DoodleSaveRunnable
import app.doodle.DoodleBase
import app.listeners2.PenListener
import app.print.task.PrintActionRunnable
import app.result.ActivityResultListener
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Locale

// The activity's pending flag selects the changed page's doodle view instead of the original one.
class PaperRestorationCallback(
    private val activity: PaperRestorationActivity,
    private val variant: Int
) : BitmapCallback, DoodleListener, ActivityResultListener, PenListener, CropResultCallback {
    /**
     * Both variants start the pen at ten units, which is the size onPenSize gives for progress 10.
     */
    override fun onReady(doodle: DoodleBase) {
        when (variant) {
            1 -> doodle.setSize(doodle.unitSize * 10)
            else -> doodle.setSize(doodle.unitSize * 10)
        }
    }

    /**
     * Each branch runs the doodle's save runnable before the bitmap is saved through the activity;
     * a Runnable that is not a DoodleSaveRunnable makes the cast throw.
     */
    override fun onSaved(doodle: DoodleBase, bitmap: Bitmap, runnable: Runnable) {
        when (variant) {
            1 -> {
                val doodleRunnable = runnable as DoodleSaveRunnable
                doodleRunnable.run()
                PaperRestorationActivity.saveBitmap(activity, bitmap)
            }
            else -> {
                val doodleRunnable = runnable as DoodleSaveRunnable
                doodleRunnable.run()
                PaperRestorationActivity.saveBitmap(activity, bitmap)
            }
        }
    }

    override fun onRedo() {
        if (activity.pending) activity.changeDoodleView!!.redo()
        else activity.doodleView!!.redo()
    }

    override fun onUndo() {
        if (activity.pending) activity.changeDoodleView!!.undo()
        else activity.doodleView!!.undo()
    }

    override fun onScanResult(result: String) {
        activity.dismissLoadingDialog()
        // A non-empty result opens the editor, titled with the current time in yyyy.MM.dd HH:mm
        // form; an empty one only shows the failure toast.
        if (!TextUtils.isEmpty(result)) {
            val title = Helpers.formatNow(SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()))
            EditorActivity.start(activity.mContext, title, result, 50, false)
        } else activity.showToast(activity.getString(R.string.paper_restoration_fail))
    }

    override fun onScanError(errorMsg: String) {
        activity.dismissLoadingDialog()
        activity.showToast(errorMsg)
    }

    override fun onResultCanceled(data: Intent) {}

    override fun onResultOK(data: Intent) {
        if (activity.pending) {
            activity.changeDoodleView!!.clear()
            // The view is cleared and the old bitmap recycled before the newly picked image
            // replaces it.
            if (activity.changeBitmap != null) activity.changeBitmap!!.recycle()
            activity.changeImagePath = data.getStringExtra("path")
            // The decoded file goes through limitBitmapSize before drawing; the task is posted
            // with 0 here and with 1 for the original page.
            activity.changeBitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(activity.changeImagePath))
            activity.runOnUiThread(DoodleBitmapTask(activity, activity.changeBitmap!!, 0))
        } else {
            activity.doodleView!!.clear()
            if (activity.imageBitmap != null) activity.imageBitmap!!.recycle()
            activity.imagePath = data.getStringExtra("path")
            activity.imageBitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(activity.imagePath))
            activity.runOnUiThread(DoodleBitmapTask(activity, activity.imageBitmap!!, 1))
        }
    }

    override fun onSuccess(bitmap: Bitmap) {
        activity.dismissLoadingDialog()
        // The file goes in the exam_paper folder of the external cache and is named by the current
        // millisecond count, e.g. <cache>/exam_paper/1700000000000.jpg.
        val path = MessageFormat.format(
            "{0}/exam_paper/",
            (CachePathProvider.instance!!.context as Context).externalCacheDir!!.absolutePath
        ) + System.currentTimeMillis() + ".jpg"
        com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(bitmap, path)
        activity.changeImagePath = path
        activity.changeBitmap = bitmap
        activity.runOnUiThread(PrintActionRunnable(activity, bitmap, true, 4, false))
    }

    override fun onPenSize(progress: Int) {
        // Size scales linearly with the slider, e.g. progress 3 gives three units.
        if (activity.pending) activity.changeDoodleView!!.setSize(progress * activity.changeDoodleView!!.unitSize)
        else activity.doodleView!!.setSize(progress * activity.doodleView!!.unitSize)
    }

    override fun onError() {
        activity.dismissLoadingDialog()
        // A failed restore request leaves no changed view, so the original stays selected.
        if (activity.changeDoodleView == null) activity.pending = false
    }

}
