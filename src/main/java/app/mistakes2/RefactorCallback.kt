/*
 * Receives slider and image-result events for MistakeRefactoringFragment; both end by posting
 * MistakeImageTask mode 1 to the image view, so the preview is resized on the view's thread.
 */
package app.mistakes2

import android.graphics.Bitmap
import app.editor.EditorCallback
import app.permission.PrinterManager
import app.ui.callback.ItemListener
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment

class RefactorCallback(val fragment: MistakeRefactoringFragment): EditorCallback, ItemListener {

    override fun onPageSelected(position: Int) {
        // Slider position is a percentage: 40 becomes scale 0.4.
        fragment.scale = position / 100f
        fragment.viewBind.imageView.post(MistakeImageTask(fragment, 1))
    }

    override fun onResult(bitmap: Bitmap?) {
        if (bitmap != null) {
            fragment.bitmap = bitmap

            var height = bitmap.getHeight() / bitmap.getWidth().toFloat()
            val original = PrinterManager.getInstance().printWidthCm * height

            // A printed height over 10 cm is scaled down to exactly 10: 25 cm gives scale 0.4 and
            // slider progress 40; shorter images keep the current scale.
            if (original > 10) {
                fragment.scale = 10f / original
            }
            fragment.viewBind.scaleSizeView.setProgress((fragment.scale * 100).toInt())

            fragment.viewBind.imageView.post(MistakeImageTask(fragment, 1))
        }
    }

}
