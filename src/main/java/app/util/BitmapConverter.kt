/*
 * Turns any Drawable into a Bitmap sized from a ViewSize and a Scale. A BitmapDrawable whose
 * bitmap already has the usable config is returned as is when isNeedScale is true or when
 * ScaleUtils.computeScale gives exactly 1.0. Every other case draws the drawable onto a new
 * bitmap. Both paths use ARGB_8888 in place of a null or HARDWARE config. Both also take
 * ViewSize.ORIGINAL to mean a target equal to the source dimensions.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import app.cache.ScaleUtils
import app.size.Scale
import app.size.ViewSize
import kotlin.math.roundToInt

object BitmapConverter {
    @JvmStatic
    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: ViewSize,
        scale: Scale,
        isNeedScale: Boolean,
    ): Bitmap {
        // BitmapDrawable 的 config 相同时，isNeedScale 为 true 或无需缩放就直接返回原图。
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val requestedConfig = config ?: Bitmap.Config.ARGB_8888
            // HARDWARE exists only from API 26, and a Canvas cannot draw into a hardware bitmap,
            // so that request is compared and produced as ARGB_8888.
            val usableConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requestedConfig == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                requestedConfig
            }
            if (bitmap.config == usableConfig) {
                if (isNeedScale) return bitmap
                val scaleWidth  = bitmap.width
                val scaleHeight = bitmap.height
                // Source and target are the bitmap's own size when the size is ORIGINAL; otherwise
                // the target comes from ImageConstants.resolveSize with the same scale.
                val scale1 = ScaleUtils.computeScale(
                    scaleWidth, scaleHeight,
                    if (size == ViewSize.ORIGINAL) bitmap.width else ImageConstants.resolveSize(size.width, scale),
                    if (size == ViewSize.ORIGINAL) bitmap.height else ImageConstants.resolveSize(size.height, scale),
                    scale
                )
                // Any factor other than exactly 1.0 falls through, and the bitmap is redrawn at
                // the scaled size.
                if (scale1 == 1.0) return bitmap
            }
        }

        // Draw the Drawable into a Bitmap.
        val drawable1 = drawable.mutate()

        // 取不到有效宽高时默认使用 512 像素。
        val srcWidth = if (drawable1 is BitmapDrawable && drawable1.bitmap != null) drawable1.bitmap.width
        else drawable1.intrinsicWidth
        // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, is treated as
        // 512 by 512 before scaling.
        val width1 = if (srcWidth > 0) srcWidth else 512


        val srcHeight = if (drawable1 is BitmapDrawable && drawable1.bitmap != null) drawable1.bitmap.height
        else drawable1.intrinsicHeight
        val height1 = if (srcHeight > 0) srcHeight else 512

        val scale2 = ScaleUtils.computeScale(
            width1, height1,
            if (size == ViewSize.ORIGINAL) width1 else ImageConstants.resolveSize(size.width, scale),
            if (size == ViewSize.ORIGINAL) height1 else ImageConstants.resolveSize(size.height, scale),
            scale
        )

        // Example: a 512x512 source with scale2 0.25 becomes 128x128; roundToInt rounds halves up.
        val dstWidth = (width1 * scale2).roundToInt()
        val dstHeight = (height1 * scale2).roundToInt()

        val requestedConfig = config ?: Bitmap.Config.ARGB_8888
        val safeConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requestedConfig == Bitmap.Config.HARDWARE) {
            Bitmap.Config.ARGB_8888
        } else {
            requestedConfig
        }

        val outBitmap = Bitmap.createBitmap(dstWidth, dstHeight, safeConfig)

        // The caller's bounds are saved because draw fills whatever bounds are set; restoring them
        // afterwards leaves the drawable laid out where it was.
        val boundsLeft = drawable1.bounds.left
        val boundsTop = drawable1.bounds.top
        val boundsRight = drawable1.bounds.right
        val boundsBottom = drawable1.bounds.bottom
        drawable1.setBounds(0, 0, dstWidth, dstHeight)
        drawable1.draw(Canvas(outBitmap))
        drawable1.setBounds(boundsLeft, boundsTop, boundsRight, boundsBottom)
        return outBitmap
    }
}
