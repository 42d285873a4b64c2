package app.util

import android.graphics.Bitmap
import android.os.Build
import app.size.Dimension
import app.size.PixelDimension
import app.size.Scale

object ImageConstants {
    /** Hardware bitmaps where the platform has them (API 26+); they are not drawn into. */
    @JvmField
    val DEFAULT_BITMAP_CONFIG: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    /**
     * The pixel size of one side. An unspecified side is unbounded: the smallest int for FILL (any
     * source covers it) and the largest for FIT (any source fits in it).
     */
    @JvmStatic
    fun resolveSize(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is PixelDimension -> dimension.px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
