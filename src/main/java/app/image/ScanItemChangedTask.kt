package app.image

import com.pelvelix.newprint.image.A4ScanHomeActivity

/**
 * Redraws one row of the scan list after its record was renamed; posted to the UI thread by the
 * worker that saved the name ([mode] names the caller).
 */
class ScanItemChangedTask(val activity: A4ScanHomeActivity, val position: Int, val mode: Int) : Runnable {
    override fun run() {
        activity.adapter.notifyItemChanged(position)
    }
}
