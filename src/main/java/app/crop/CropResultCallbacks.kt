package app.crop

import android.content.Intent
import app.result.ActivityResultListener
import com.pelvelix.newprint.dialog.CropResultListener

/**
 * The crop screen's answer for a [CropResultListener]: FreeCropActivity returns the cropped
 * picture's path in the "path" extra. It bears the interface's name so that callers importing
 * app.crop.CropResultCallback can write CropResultCallback(listener), as MultiCallback does.
 * A cancelled crop tells the listener nothing.
 */
fun CropResultCallback(listener: CropResultListener): ActivityResultListener =
    object : ActivityResultListener {
        override fun onResultOK(data: Intent?) {
            val path = data?.getStringExtra("path") ?: return
            listener.onCropResult(path)
        }

        override fun onResultCanceled(data: Intent?) {
        }
    }
