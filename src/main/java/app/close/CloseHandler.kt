package app.close

import app.tattoo.ai.TattooEditClickListener2
import com.pelvelix.newprint.tattoo.util.BitmapUtils

/**
 * Takes the picture an image screen hands back ([role] 1: the tattoo adjustments screen) and puts
 * it into the edit page's selected layer, as the crop screen does. No path, or no selected layer,
 * changes nothing.
 */
class CloseHandler(val target: Any, val role: Int) : (String?) -> Unit {

    override fun invoke(path: String?) {
        if (path == null) {
            return
        }
        val activity = (target as TattooEditClickListener2).activity
        val canvas = activity.frameImage.selectedItem ?: return
        val bitmap = BitmapUtils.decodeSampledBitmap(activity.mContext, path) ?: return
        canvas.bitmap = bitmap
        canvas.imageView.setImage(bitmap)
        canvas.imageView.invalidate()
        canvas.updateCenter()
        activity.frameImage.invalidate()
    }
}
