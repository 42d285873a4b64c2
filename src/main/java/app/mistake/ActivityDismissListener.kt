/*
 * Resets the doodle pen to NONE when a dialog closes, choosing the target activity by the type
 * code given at construction; type 2 instead records that the paper-type guide was shown. The
 * activity is cast to the class that the type implies, so a type and activity that don't match
 * throw ClassCastException.
 */
package app.mistake

import android.app.Activity
import android.content.DialogInterface
import app.doodle.DoodlePen
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.image.A4ScanFixActivity
import com.pelvelix.newprint.image.ImagePreViewActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.print.dialog.ChangePaperTypeGuideHelper

class ActivityDismissListener(private val activity: Activity, private val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                (activity as MistakePhotoEditActivity).doodleView?.setPen(DoodlePen.NONE)
            }

            1 -> {
                (activity as PaperRestorationActivity).apply {
                    // pending decides which of the two doodle views is in use, and only that
                    // view's pen is cleared.
                    if (pending) {
                        changeDoodleView!!.setPen(DoodlePen.NONE)
                    } else {
                        doodleView!!.setPen(DoodlePen.NONE)
                    }
                }
            }

            2 -> ChangePaperTypeGuideHelper.markGuideShown(activity)

            3 -> {
                (activity as A4ScanFixActivity).doodleView.setPen(DoodlePen.NONE)
            }

            else -> {
                (activity as ImagePreViewActivity).doodleView.setPen(DoodlePen.NONE)
            }
        }

    }
}
