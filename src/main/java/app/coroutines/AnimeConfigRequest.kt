package app.coroutines

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.norvanex.NorvaNexResultHandler
import app.norvanex.StringCallbackRunnable
import app.portrait.MaxSizeCallback
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import kotlin.math.sqrt

/**
 * Kind 3 prepares a photo for the portrait request: once the service's size limit is known it
 * scales the picture at path down to fit it (off the main thread), writes the copy to the cache,
 * and hands that copy's path to NorvaNexResultHandler mode 0 on the main thread.
 */
class AnimeConfigRequest(val kind: Int, val target: Any?, val payload: Any?) : MaxSizeCallback, Function1<Any?, Unit> {

    override fun invoke(maxSize: Int) {
        val activity = target as NorvaNexResultActivity
        val path = payload as String
        EXECUTOR.execute {
            val scaled = scaleToFit(activity, path, maxSize)
            activity.runOnUiThread(StringCallbackRunnable(NorvaNexResultHandler(activity, 0), scaled, 0))
        }
    }

    override fun invoke(value: Any?) {
        if (value is Int) invoke(value)
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()

        /** A picture already within maxSize (or a limit of 0) goes as it is. */
        @JvmStatic
        fun scaleToFit(activity: NorvaNexResultActivity, path: String, maxSize: Int): String {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            val pixels = bounds.outWidth.toLong() * bounds.outHeight
            if (maxSize <= 0 || pixels <= maxSize || pixels <= 0) return path
            val bitmap = BitmapFactory.decodeFile(path) ?: return path
            val scale = sqrt(maxSize.toDouble() / pixels)
            val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
            val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
            val file = File(activity.cacheDir, "anime_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            return file.path
        }
    }
}
