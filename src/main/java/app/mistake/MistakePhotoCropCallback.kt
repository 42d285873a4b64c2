/*
 * Sends a cropped mistake photo onward once uCrop has written it, then finishes the photo
 * activity. Types 1 and 2 open the editor with the file path and the same type. Type 3 goes to
 * printing: the common print screen with PrintType.IMAGE when an advanced printer config exists,
 * and the plain print screen otherwise.
 */
package app.mistake

import android.graphics.Bitmap
import android.net.Uri
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.yalantis.ucrop.callback.BitmapCropCallback
import app.generated.Helpers
import app.permission.PrinterConfigHelper

class MistakePhotoCropCallback(private val type: Int, private val activity: MistakePhotoActivity) : BitmapCropCallback {

    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        if (type == 1) {
            val intent = Helpers.createIntentWithExtra(activity.mContext, MistakeEditActivity::class.java, "path", resultUri.path!!)
            intent.putExtra("type", 1)
            activity.mContext.startActivity(intent)
        } else if (type == 2) {
            val intent = Helpers.createIntentWithExtra(activity.mContext, MistakeEditActivity::class.java, "path", resultUri.path!!)
            intent.putExtra("type", 2)
            activity.mContext.startActivity(intent)
        } else if (type == 3) {
            if (Helpers.hasAdvancedPrinterConfig(PrinterConfigHelper.Companion)) {
                CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, resultUri.path, 1)
            } else {
                PrintActivity.start(activity.mContext, resultUri.path, 1)
            }
        }
        // finish runs for every type, even one that starts no screen.
        activity.finish()
    }

    /**
     * Crop failures and the bitmap-only callback are ignored, so a failed crop leaves the screen
     * open.
     */
    override fun onCropFailure(t: Throwable) {

    }

    override fun onBitmapCropped(bitmapCroped: Bitmap) {

    }
}
