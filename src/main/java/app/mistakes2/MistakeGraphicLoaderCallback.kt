/*
 * Turns the OpenCV load result and slider moves into the fragment's scale value, then asks the
 * fragment to redraw its preview.
 */
package app.mistakes2

import app.permission.PrinterManager
import app.ui.callback.ItemListener
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment
import org.opencv.algorithm.LoaderCallback

class MistakeGraphicLoaderCallback(
    val fragment: MistakeGraphicFragment
) : LoaderCallback, ItemListener {

    override fun onSuccess() {
        fragment.printLength = fragment.viewBind.rootLayout.width.toFloat()

        fragment.bitmap?.let { bitmap ->
            val height = bitmap.height
            val width = bitmap.width
            // Example: a 1000x3000 bitmap gives a ratio of 3, so a 5 cm print width makes the
            // length 15. That is above 10, so scale becomes 10/15 ≈ 0.667 and progress is 66 after
            // truncation. Shorter images keep the existing scale.
            val heightRatio = height.toFloat() / width

            // 打印长度超过 10 时按比例缩小
            val length = PrinterManager.getInstance().getPrintWidthCm() * heightRatio
            if (length > 10) {
                fragment.scale = 10f / length
            }

            val progress: Int = (fragment.scale * 100).toInt()
            fragment.viewBind.scaleSizeView.setProgress(progress)
        }
        fragment.refreshPreview()
    }

    override fun onError(code: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The slider position is read as a percentage, so 50 gives a scale of 0.5.
        fragment.scale = position / 100f
        fragment.refreshPreview()
    }
}
