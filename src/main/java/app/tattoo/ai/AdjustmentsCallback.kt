/*
 * Serves the adjustments screen as both a slider listener and an image-picker callback. When a
 * slider is released, its value goes into one imageProcessor setting chosen by action, and
 * processing reruns. Live progress and touch start are ignored, so processing runs once per
 * release, not on every step. A picked image replaces the source bitmap, clears the old preview,
 * refreshes the filter adapter and resets processor settings.
 */
package app.tattoo.ai

import app.imageview.ProgressListener
import app.picker.ImageInfo
import app.picker.PickCallback
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity
import com.pelvelix.newprint.tattoo.util.BitmapUtils

class AdjustmentsCallback(
    val activity: TattooAdjustmentsActivity,
    val action: Int,
) : ProgressListener, PickCallback {

    override fun onProgressChanged(current: Int, total: Int) {
    }

    override fun onStartTouch(index: Int) {
    }

    /**
     * Action 0 drives marginLeft, 1 drives alignIndex, and any other value drives rowCount.
     */
    override fun onStopTouch(value: Int) {
        with(activity) {
            when (action) {
                0 -> {
                    imageProcessor.marginLeft = value
                    runImageProcessing()
                }
                1 -> {
                    // Only applies when the filter list contains an item of type 2
                    val filterItem = filterAdapter!!.data.firstOrNull { (it as IndexedText).index == 2 }
                    if (filterItem != null) {
                        imageProcessor.alignIndex = value
                        runImageProcessing()
                    }
                }
                else -> {
                    imageProcessor.rowCount = value
                    runImageProcessing()
                }
            }
        }
    }

    override fun onResult(result: ArrayList<ImageInfo>) {
        with(activity) {
            // Nothing is loaded when the activity has no context.
            if (mContext == null) return

            val paths = arrayListOf<String>().apply {
                result.forEach { add(it.path) }
            }

            // Only the first picked image is used; its path is kept and decoded through
            // BitmapUtils.decodeSampledBitmap.
            activity.path = result[0].path
            activity.sourceBitmap = BitmapUtils.decodeSampledBitmap(mContext, result[0].path)

            val bitmap = activity.sourceBitmap
            // Clearing previewBitmap marks that the new source has no processed result yet;
            // AdjustmentsResultListener sets it again.
            activity.previewBitmap = null

            viewBind.iconRight.setImageBitmap(bitmap)

            filterAdapter?.also { adapter ->
                adapter.sourceBitmap = activity.sourceBitmap
                adapter.notifyDataSetChanged()
            }
            // Selection returns to the first filter entry for the new image.
            filterAdapter?.also { adapter ->
                adapter.selectedPosition = 0
                adapter.notifyDataSetChanged()
            }

            // Processor settings go back to fontIndex 0, rowCount 0 and marginLeft 50; alignIndex
            // keeps its value.
            activity.imageProcessor.also {
                it.fontIndex = 0
                it.rowCount = 0
                it.marginLeft = 50
            }
        }
    }

    override fun onCancel() {
    }

}
