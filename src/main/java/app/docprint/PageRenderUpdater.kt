/*
 * Runs on the main handler after a mode 0 PageRenderTask and applies its outcome. The outcome is
 * dropped if the activity is destroyed, the generation has changed, or the page index no longer
 * fits the current arrays. Past those checks the page leaves the pending state. On success the
 * cached JPEG's path and modification time go to the adapter and the waiting callbacks run; on
 * failure the callbacks are discarded.
 */
package app.docprint

import model.PageImageInfo
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Publishes the result of a page render on the main thread and runs the callbacks waiting for that page.
 */
class PageRenderUpdater(
    val activity: DocumentPreviewActivity,
    val requestId: Int,
    val pageIndex: Int,
    val result: Ref.BooleanRef,
    val file: File
) : Runnable {

    override fun run() {
        if (activity.destroyed || requestId != activity.renderGeneration) {
            return
        }
        if (pageIndex >= activity.pendingFlags.size) {
            return
        }
        activity.pendingFlags[pageIndex] = false
        if (result.element && pageIndex < activity.renderedFlags.size) {
            activity.renderedFlags[pageIndex] = true
        }
        val callbacks = activity.pendingCallbacks.remove(pageIndex)
        if (result.element) {
            if (file.exists()) {
                val adapter = activity.pageAdapter
                adapter.pageImages.put(pageIndex, PageImageInfo(file.absolutePath, file.lastModified()))
                adapter.notifyItemChanged(pageIndex)
            }
            // Callbacks run on success even when the file no longer exists and the adapter was
            // left unchanged.
            callbacks?.forEach(Runnable::run)
        } else {
            callbacks?.clear()
        }
    }

}
