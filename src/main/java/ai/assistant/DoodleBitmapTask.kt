/*
 * Loads a bitmap into the restoration activity's doodle views, with the constructor's type
 * choosing how. Type 0 swaps the image of changeDoodleView and type 1 swaps the image of
 * doodleView. Any other type builds a new DoodleView around the bitmap, attaches its touch and
 * item-change listeners, sets the default pen, shape and color, and adds the view to the
 * activity's container.
 */
package ai.assistant

import android.graphics.Bitmap
import app.doodle.DoodleColor
import app.doodle.DoodlePen
import app.doodle.DoodleShape
import app.doodle.DoodleTouchDetector
import app.doodle.DoodleTouchHelper
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.dorvivia.doodle.DoodleView

/**
 * 绘制图片
 */
class DoodleBitmapTask(
    private val activity: PaperRestorationActivity,
    private val bitmap: Bitmap?,
    private val type: Int,
) : Runnable {

    override fun run() {
        val activity = activity
        val bitmap = bitmap
        when (type) {
            // Types 0 and 1 use !!, so the target view must already exist, or run throws a
            // NullPointerException.
            0 -> activity.changeDoodleView!!.setBitmap(bitmap)
            1 -> activity.doodleView!!.setBitmap(bitmap)
            else -> {
                // When mContext is null nothing is built, and doodleView and the container stay as
                // they were.
                activity.mContext?.let { context ->
                    val view = DoodleView(
                        context, bitmap,
                        PaperRestorationCallback(activity, 1)
                    )
                    // The view is stored on the activity first, so the later activity.doodleView
                    // calls act on this new view.
                    activity.doodleView = view
                    val touchHelper = DoodleTouchHelper(view)
                    //设置默认手势触摸监听器
                    val defaultTouchDetector = DoodleTouchDetector(context, touchHelper)
                    activity.doodleView?.setDefaultTouchDetector(defaultTouchDetector)
                    //设置涂鸦改变监听器
                    activity.doodleView?.setOnDoodleItemChangedListener(
                        PaperRestorationListener(
                            activity,
                            0
                        )
                    )
                    //设置默认画笔属性
                    activity.doodleView?.setPen(DoodlePen.NONE)
                    activity.doodleView?.setShape(DoodleShape.HAND_WRITE)
                    // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                    activity.doodleView?.setColor(DoodleColor(-0x1))
                    activity.viewBind.container.addView(activity.doodleView)
                }
            }
        }
    }
}
