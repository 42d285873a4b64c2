package com.pelvelix.newprint.lannorex

import android.view.View
import callback.EditCallback

class PathChangeListener(
    val mode: Int,
    private val activity: View.OnClickListener,
) : EditCallback {

    /**
     * The activity must be a GraffitiEditActivity, or this cast throws. The undo tool follows
     * startable and the color tool follows editable.
     */
    override fun onCheckChanged(startable: Boolean, editable: Boolean) {
        (activity as GraffitiEditActivity).viewBind.undoTool.setCheck(startable)
        activity.viewBind.colorTool.setCheck(editable)
    }

}
