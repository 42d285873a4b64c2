/*
 * Runs background steps for the graphic mistake view, selected by kind. Kind 0 records the root
 * layout width as printLength and, if the bitmap is still usable, queues kind 1. Kind 1 shows a
 * loading dialog and starts OpenCV with a MistakeGraphicLoaderCallback. Kind 2 sizes the image
 * view from printLength and scale and writes the print length into the title, and any other kind
 * rotates the bitmap.
 */
package app.mistakes2

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback5.TaskExecutor
import app.permission.PrinterManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment
import org.opencv.algorithm.OpenCVUtils

class MistakeGraphicRunnable(
    val fragment: MistakeGraphicFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // 初始化 OpenCV
                fragment.showLoadingDialog()
                OpenCVUtils.getInstance()
                    .initOpenCV(fragment.context, MistakeGraphicLoaderCallback(fragment))
            }
            2 -> {
                // Scale is clamped to 0.1..1 for the view size, so the image never grows past
                // printLength or shrinks below a tenth of it.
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
                    // Example: printLength 1080 and scale 0.5 give a width of 540. A 1000x1500
                    // bitmap has a ratio of 1.5, so the height is 810 pixels.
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
                    // Multiplying by 10, truncating and dividing keeps one decimal without
                    // rounding. A printHeight of 7.5 cm at scale 0.5 is 3.75, which becomes 37 and
                    // then 3.7.
                    val roundedHeight = (printHeight * s * 10).toInt() / 10f
                    fragment.viewBind.titleText.text =
                        String.format(fragment.getString(R.string.paper_printing_specification_title), String.format("%.1f", roundedHeight))
                    // The dialog opened by kind 1 is closed here, and only when a bitmap exists.
                    fragment.dismissLoadingDialog()
                }
            }
            0 -> {
                fragment.printLength = fragment.viewBind.rootLayout.width.toFloat()
                fragment.bitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        TaskExecutor.getInstance().execute(MistakeGraphicRunnable(fragment, 1))
                    }
                }
            }
            else -> {
                fragment.bitmap?.let { bitmap ->
                    val matrix = Matrix()
                    // A 90 degree rotation swaps width and height, and the filter flag true
                    // smooths the resampled pixels.
                    matrix.setRotate(90f)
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
