/*
 * Applies a sub-activity result and pen toolbar events to a MistakePhotoEditActivity by writing
 * straight into its fields. Pen events do nothing while its doodle view is null.
 */
package app.mistake

import android.content.Intent
import android.graphics.BitmapFactory
import app.callback5.TaskExecutor
import app.listeners2.PenListener
import app.result.ActivityResultListener
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity

@Suppress("DEPRECATION")
class MistakePhotoEditListener(val activity: MistakePhotoEditActivity): ActivityResultListener, PenListener {


    override fun onResultOK(data: Intent) {
        if (activity.paintStyle != null) {
            activity.paintStyle!!.postSeekBarUpdate()
        }
        activity.imagePath = data.getStringExtra("path")
        //释放旧图片，再加载返回的图片
        if (activity.bitmap != null && !activity.bitmap!!.isRecycled) {
            activity.bitmap!!.recycle()
        }
        // A null from decodeFile, for an unreadable path, leaves bitmap null and skips the
        // background task.
        activity.bitmap = BitmapFactory.decodeFile(activity.imagePath)
        if (activity.bitmap != null && !activity.bitmap!!.isRecycled) {
            TaskExecutor.getInstance().execute(MistakePhotoEditRunnable(activity,activity.bitmap!!, 1))

        }
    }

    override fun onResultCanceled(data: Intent?) {
    }

    override fun onPenSize(unitSize: Int) {
        // The step is scaled by the view's unitSize, so unitSize 3 and step 4 give a size of 12.
        activity.doodleView?.setSize(activity.doodleView!!.unitSize * unitSize)
    }

    override fun onRedo() {
        activity.doodleView?.redo()
    }

    override fun onUndo() {
        activity.doodleView?.undo()
    }


}
