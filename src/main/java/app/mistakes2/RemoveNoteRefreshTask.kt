/*
 * Runs preview jobs for MistakeRemoveNoteFragment, chosen by mode. Mode 0 records the content
 * layout's width as printLength and, when a usable bitmap exists, hands it to TaskRunnable(28, …)
 * on the TaskExecutor. Mode 1 replaces the bitmap with a copy rotated 90 degrees and asks the
 * fragment to refresh its preview. Other modes size the image view from printLength, which mode 0
 * sets, and the clamped scale, then show the bitmap and write its printed size into the title.
 */
package app.mistakes2

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import app.permission.PrinterManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment

class RemoveNoteRefreshTask(val fragment: MistakeRemoveNoteFragment,
                            val mode: Int): Runnable {

    override fun run() {

        when (mode) {

            0 -> {
                fragment.printLength = fragment.viewBind.contentLayout.width.toFloat()
                var bitmap = fragment.bitmap
                // A recycled bitmap is skipped, since its pixels can no longer be read.
                if (bitmap != null && !bitmap.isRecycled) {
                    TaskExecutor.getInstance().execute(TaskRunnable(28, fragment, bitmap))
                }
            }

            1 -> {
                var bitmap = fragment.bitmap
                if (bitmap != null) {
                    val matrix = Matrix()
                    // Positive degrees rotate clockwise and swap the sides: an 800×1200 bitmap
                    // becomes 1200×800.
                    matrix.setRotate(90f)
                    // Filtering smooths the rotated pixels; the new bitmap is stored before
                    // refreshPreview reads it.
                    fragment.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    fragment.refreshPreview()
                }
            }

            else -> {
                val defaultScale = fragment.scale
                // The label below applies the same 0.1..1 clamp, so the shown size matches the
                // preview.
                val scale = if (defaultScale > 1.0f) {
                    1.0f
                } else if (defaultScale < 0.1f) {
                    0.1f
                } else {
                    defaultScale
                }
                var bitmap = fragment.bitmap
                if (bitmap != null) {
                    val result: Float = bitmap.height * 1.0f / bitmap.width

                    // Example: printLength 900 px, scale 0.2 and a 1200×600 bitmap (ratio 0.5)
                    // give a 180×90 px image view.
                    val realPrintLength = fragment.printLength * scale
                    val realPrintWidth = result * realPrintLength


                    val params = fragment.viewBind.imageView.layoutParams as ConstraintLayout.LayoutParams

                    params.width = realPrintLength.toInt()
                    params.height = realPrintWidth.toInt()
                    fragment.viewBind.imageView.layoutParams = params

                    fragment.viewBind.imageView.setImageBitmap(bitmap)

                    //更新默认大小
                    val original = bitmap.getHeight() / bitmap.getWidth().toFloat() * PrinterManager.getInstance().printWidthCm
                    // Truncates to one decimal: ratio 0.5 with a print width of 5 cm at scale 0.35
                    // gives 0.875, ×10 = 8.75, toInt 8, /10 = 0.8.
                    val newValue = (original * (if (fragment.scale > 1f) {
                        1f
                    } else if (fragment.scale < 0.1f) {
                        0.1f
                    } else {
                        fragment.scale
                    }) * 10).toInt() / 10f

                    fragment.viewBind.titleText.text = String.format(fragment.getString(R.string.ex_spec_size), String.format("%.1f", newValue))
                }
            }

        }
    }
}
