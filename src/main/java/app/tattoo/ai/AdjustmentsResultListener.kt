/*
 * Shows each processed bitmap in the adjustments preview and keeps it as previewBitmap; a null
 * result changes nothing, so the previous preview stays on screen.
 */
package app.tattoo.ai

import android.graphics.Bitmap
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity

class AdjustmentsResultListener(
    val activity: TattooAdjustmentsActivity,
) : OnBitmapResultListener {

    override fun onResult(result: Bitmap?) {
        if (result != null) {
            activity.previewBitmap = result
            activity.viewBind.iconRight.setImageBitmap(result)
        }
    }

}
