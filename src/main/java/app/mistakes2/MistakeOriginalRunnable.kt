/*
 * Runs background steps for the original-image mistake view, chosen by kind. Kind 0 records the
 * root layout width as printLength and hands a still-usable bitmap to a TaskRunnable. Kind 1 sizes
 * the image view from printLength and the clamped scale and writes the print length into the
 * title. Any other kind rotates the bitmap 90 degrees and refreshes the preview. Unlike the
 * graphic view, no loading dialog is shown or dismissed here.
 */
package app.mistakes2

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import app.permission.PrinterManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment

class MistakeOriginalRunnable(
    val fragment: MistakeOriginalFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // The clamp to 0.1..1 keeps the view between a tenth of printLength and the full
                // printLength.
                var scale = fragment.scale

                if (scale > 1f) {
                    scale = 1f
                } else if (scale < 0.1f) {
                    scale = 0.1f
                }
                fragment.bitmap?.let { bitmap ->
                    val height = bitmap.height
                    val width = bitmap.width
                    val heightRatio = height.toFloat() / width
                    val getWidth: Float = fragment.printLength.toFloat()

                    val scaledWidth = getWidth * scale
                    // Example: printLength 720 at scale 0.25 gives a width of 180. A 1200x800
                    // bitmap has a ratio of about 0.667, so the height is about 120.
                    val scaledHeight = scaledWidth * heightRatio
                    var scaleX = scaledWidth
                    var scaleY = scaledHeight
                    val layoutParams =
                        fragment.viewBind.imageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = scaleX.toInt()
                    layoutParams.height = scaleY.toInt()
                    fragment.viewBind.imageView.layoutParams = layoutParams
                    fragment.viewBind.imageView.setImageBitmap(bitmap)

                    // 按打印宽度计算实际长度
                    val length = PrinterManager.getInstance().getPrintWidthCm()
                    val printHeight = height.toFloat() / width * length
                    var s = fragment.scale
                    // 边界限制
                    if (s > 1f) {
                        s = 1f
                    } else if (s < 0.1f) {
                        s = 0.1f
                    }
                    // This truncates to one decimal. A 1000x1500 bitmap at a 5 cm print width
                    // gives 7.5 cm, times scale 0.3 that is 2.25, and it becomes 22 and then 2.2.
                    val roundedHeight = (printHeight * s * 10).toInt() / 10f
                    fragment.viewBind.titleText.text =
                        String.format(fragment.getString(R.string.paper_printing_specification_title), String.format("%.1f", roundedHeight))
                }
            }
            0 -> {
                fragment.printLength = fragment.viewBind.rootLayout.width.toFloat()
                // A recycled bitmap can no longer be drawn, so the processing task is skipped and
                // only printLength is updated.
                fragment.bitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        // 处理图片
                        TaskExecutor.getInstance().execute(TaskRunnable(26,
                            fragment, bitmap))
                    }
                }
            }
            else -> {
                fragment.bitmap?.let { bitmap ->
                    val matrix = Matrix()
                    matrix.setRotate(90f)
                    // Rotation creates a new bitmap with width and height swapped, and it replaces
                    // the fragment's bitmap before the preview is refreshed.
                    val rotatedBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0,
                        bitmap.width, bitmap.height, matrix, true
                    )
                    fragment.bitmap = rotatedBitmap
                    fragment.refreshPreview()
                }
            }
        }
    }
}
