/*
 * Applies a bitmap to the photo editor's doodle view in steps chosen by type. Type 0 builds the
 * doodle view with touch handling, a change listener, no pen, the hand-write shape and the color
 * white, and adds it to the layout. Type 1 reposts itself as type 2 on the UI thread, and any
 * other type swaps the bitmap into the existing view.
 */
package app.mistake

import android.graphics.Bitmap
import android.graphics.Color
import app.media.SwitchingHandler
import app.doodle.DoodleTouchHelper
import app.doodle.DoodleTouchDetector
import app.doodle.DoodlePen
import app.doodle.DoodleShape
import app.doodle.DoodleColor
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.dorvivia.doodle.DoodleView

class MistakePhotoEditRunnable(private val activity: MistakePhotoEditActivity, private val bitmap: Bitmap, private val type: Int) : Runnable {

    override fun run() {
        val bitmap = this.bitmap
        activity.apply {
            when (type) {
                0 -> {
                    doodleView = DoodleView(mContext, bitmap, SwitchingHandler(4))
                    val touchHelper = DoodleTouchHelper(doodleView!!)
                    val touchDetector = DoodleTouchDetector(mContext, touchHelper)
                    doodleView?.setDefaultTouchDetector(touchDetector)
                    doodleView?.setOnDoodleItemChangedListener(MistakePhotoEditCallback(activity))
                    doodleView?.setPen(DoodlePen.NONE)
                    doodleView?.setShape(DoodleShape.HAND_WRITE)
                    doodleView?.setColor(DoodleColor(Color.WHITE))
                    binding.linearLayout.addView(doodleView)
                }

                // Views must be changed on the UI thread, so a background caller uses type 1 to
                // get there.
                1 -> activity.runOnUiThread(
                    MistakePhotoEditRunnable(activity, bitmap, 2)
                )

                else -> doodleView?.setBitmap(bitmap)
            }
        }
    }
}
