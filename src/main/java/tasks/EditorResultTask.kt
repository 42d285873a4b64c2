package tasks

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/**
 * Shows a finished result picture once its container has been laid out (role 14: the AI portrait
 * result). The image takes the container's width and the picture's aspect ratio, capped at the
 * container's height.
 */
class EditorResultTask(
    val container: View,
    val role: Int,
    val bitmap: Bitmap,
    val image: ImageView
) : Runnable {

    override fun run() {
        val width = container.width
        val height = container.height
        if (width > 0 && bitmap.width > 0) {
            var targetHeight = width * bitmap.height / bitmap.width
            var targetWidth = width
            if (height > 0 && targetHeight > height) {
                targetWidth = height * bitmap.width / bitmap.height
                targetHeight = height
            }
            val params = image.layoutParams
            params.width = targetWidth
            params.height = targetHeight
            image.layoutParams = params
        }
        image.setImageBitmap(bitmap)
    }
}
