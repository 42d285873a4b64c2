package app.background

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Environment
import com.pelvelix.newprint.R
import com.pelvelix.newprint.lannorex.LannoRexCallback
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Work of the tattoo edit page that must leave the UI thread ([role] 9: the design inside
 * [payload], the frame's bound rect, is rendered at print resolution and saved as a PNG among the
 * app's pictures). A failure reaches the page through LannoRexCallback with its message.
 */
class BackgroundTask(val role: Int, val owner: Any, val flag: Boolean, val payload: Any?) : Runnable {

    override fun run() {
        val activity = owner as TattooEditPageActivity
        try {
            val bitmap = TattooEditPageActivity.createPrintBitmap(activity, payload as RectF)
            val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            dir?.mkdirs()
            val file = File(dir, "tattoo_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            bitmap.recycle()
            activity.runOnUiThread { activity.showToast(R.string.tattoo_save_success) }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread { LannoRexCallback(this, role).onResult(e.message) }
        }
    }
}
