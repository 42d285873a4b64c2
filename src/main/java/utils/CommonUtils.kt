package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object CommonUtils {
    /** The picture a Wi-Fi printer sent as base64; null when the text decodes to no image. */
    @JvmStatic
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
