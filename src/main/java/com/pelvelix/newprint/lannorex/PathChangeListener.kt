package com.pelvelix.newprint.lannorex

import android.view.View
import callback.EditCallback

class PathChangeListener(
    val mode: Int,
    val target: View.OnClickListener,
) : EditCallback {

    /**
     * In mode 0 the target is the GraffitiEditActivity; the other modes (the water-printer
     * sticker menu's picked image) hand the target, a StickerClickListener, to the result handler.
     * The target must be a GraffitiEditActivity here, or this cast throws. The undo tool follows
     * startable and the color tool follows editable.
     */
    override fun onCheckChanged(startable: Boolean, editable: Boolean) {
        (target as GraffitiEditActivity).viewBind.undoTool.setCheck(startable)
        target.viewBind.colorTool.setCheck(editable)
    }

}
