/*
 * Runs one of two jobs for MistakeRefactoringFragment, picked by mode. Mode 0 records the content
 * layout's width as printLength, shrinks the photo at the fragment's path so neither side exceeds
 * 1080 px, shows the loading dialog and sends the file to ApiHelper.ocrStructure with a
 * CallbackDispatcher. Any other mode sizes the image view from printLength and the clamped scale,
 * shows the fragment's bitmap and writes its printed size into the title. The sizing path relies
 * on printLength, which mode 0 sets.
 */
package app.mistakes2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback5.CallbackDispatcher
import app.permission.PrinterManager
import com.bumptech.glide.FileHelpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment
import com.dorvivia.api.ApiHelper
import java.io.File
import kotlin.math.min

class MistakeImageTask(val fragment: MistakeRefactoringFragment,
                       val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.printLength = fragment.viewBind.contentLayout.width.toFloat()
            }
        }

        when (mode) {
            0 -> {
                // Throws NullPointerException if the fragment has no path, so mode 0 requires one
                // to be set first.
                val path = fragment.path!!
                var file = File(path)
                // The scaled copy goes to the print cache directory, named by the current
                // millisecond timestamp.
                val newPath = CachePathProvider.instance.getPrintDir() + File.separator + System.currentTimeMillis() + ".jpg"
                val options = BitmapFactory.Options().apply {

                }
                val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                // Photos that fail to decode, or that already fit within 1080×1080, are uploaded
                // as they are.
                if (bitmap != null && (bitmap.width > 1080 || bitmap.height > 1080)) {
                    val mMaxUpLength = 1080
                    // Taking the smaller ratio keeps the aspect ratio and fits the longer side:
                    // 2160×1440 gives min(0.5, 0.75) = 0.5, so the upload is 1080×720.
                    val scale = min((mMaxUpLength * 1.0f / bitmap.width).toDouble(), (mMaxUpLength * 1.0f / bitmap.height).toDouble()).toFloat()
                    val newImage = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
                    // If saving fails, file still points at the original photo and the upload goes
                    // ahead unscaled.
                    if (FileHelpers.saveBitmapAsJpeg(newImage, newPath)) {
                        file = File(newPath)
                    }
                }
                fragment.showLoadingDialog()
                // The same file that is uploaded is also handed to the CallbackDispatcher.
                ApiHelper.getInstance().ocrStructure(fragment.context, file, CallbackDispatcher(25, fragment, file))
            }

            else -> {
                val defaultScale = fragment.scale
                // Scale is clamped to 0.1..1, so the preview is never wider than printLength nor
                // narrower than a tenth of it.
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

                    // Example: printLength 1000 px, scale 0.5 and an 800×1200 bitmap (ratio 1.5)
                    // give an image view 500 px wide and 750 px tall.
                    val realPrintLength = fragment.printLength * scale
                    val realPrintWidth = result * realPrintLength


                    val params = fragment.viewBind.imageView.layoutParams as ConstraintLayout.LayoutParams

                    params.width = realPrintLength.toInt()
                    params.height = realPrintWidth.toInt()
                    fragment.viewBind.imageView.layoutParams = params

                    fragment.viewBind.imageView.setImageBitmap(bitmap)

                    //更新默认大小
                    val original = bitmap.getHeight() / bitmap.getWidth().toFloat() * PrinterManager.getInstance().printWidthCm
                    // Printed height in cm times the clamped scale, truncated rather than rounded
                    // to one decimal: ratio 1.5 with a print width of 5 cm at scale 0.5 gives
                    // 3.75, ×10 = 37.5, toInt 37, /10 = 3.7.
                    val newValue = (original * (if (fragment.scale > 1f) {
                        1f
                    } else if (fragment.scale < 0.1f) {
                        0.1f
                    } else {
                        fragment.scale
                    }) * 10).toInt() / 10f

                    // The value is formatted to one decimal with the default locale and inserted
                    // into the ex_spec_size string.
                    fragment.viewBind.titleText.text = String.format(fragment.getString(R.string.ex_spec_size), String.format("%.1f", newValue))
                }
            }

        }
    }
}
