package app.image

import com.pelvelix.newprint.image.LocalFileListActivity

/**
 * Redraws one row of the local file list after its record was renamed; posted to the UI thread
 * by the worker that saved the name ([mode] names the caller).
 */
class FileItemChangedTask(val activity: LocalFileListActivity, val position: Int, val mode: Int) : Runnable {
    override fun run() {
        activity.adapter.notifyItemChanged(position)
    }
}
