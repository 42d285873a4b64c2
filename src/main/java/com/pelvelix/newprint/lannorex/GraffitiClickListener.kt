/*
 * Handles a graffiti editor button click according to the mode it was built with: 0 closes the
 * screen, 1 submits the drawing, 2 undoes, 3 clears the canvas, 4 selects the pen, and any other
 * value selects the eraser.
 */
package com.pelvelix.newprint.lannorex

import android.view.View
import com.pelvelix.newprint.R
import app.callback5.TaskExecutor

class GraffitiClickListener constructor(
    private val activity: GraffitiEditActivity,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode) {
            0 -> activity.finish()
            1 -> {
                val graffitiUrl = activity.viewBind.graffitiCanvas.drawPathList
                // With no drawn paths, null or empty, only a toast is shown. Otherwise a loading
                // dialog opens and LannoRexTask runs on the shared executor.
                if (graffitiUrl == null || graffitiUrl.size < 1) {
                    activity.showToast(R.string.blend_need_paint)
                } else {
                    activity.showLoadingDialog()
                    TaskExecutor.getInstance().execute(LannoRexTask(activity, 6))
                }
            }
            2 -> activity.viewBind.graffitiCanvas.undo()
            3 -> activity.viewBind.graffitiCanvas.clear()
            4 -> activity.updatePaintMode(true)
            else -> activity.updatePaintMode(false)
        }
    }

}
