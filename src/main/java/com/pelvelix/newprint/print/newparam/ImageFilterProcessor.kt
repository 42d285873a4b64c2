/*
 * Applies one OpenCV filter to a bitmap, selected by an integer algo code, and optionally recycles
 * the input bitmap after a new one has been produced.
 */
package com.pelvelix.newprint.print.newparam

import android.graphics.Bitmap
import org.opencv.algorithm.OpenCVUtils

object ImageFilterProcessor {

    @JvmStatic
    fun doImageMode(
        original: Bitmap?, algo: Int, recycleOriginal: Boolean = true
    ): Bitmap? {
        if (original == null) return null
        // Codes 1 and 3 share one filter, as do 4 and 5; any other code returns the input
        // unchanged.
        val b: Bitmap = when (algo) {
            0 -> OpenCVUtils.getInstance().getFlyodBitmapNew(original)
            3, 1 -> OpenCVUtils.getInstance().threshold2(original)
            5, 4 -> OpenCVUtils.getInstance().gray(original)
            6 -> OpenCVUtils.getInstance().adaptiveThreshold(original, 19, 9)
            else -> original
        }
        // The input is recycled only when a different bitmap came back, since recycling the
        // returned bitmap would leave the caller an unusable image.
        if (recycleOriginal && b != original) original.recycle()
        return b
    }
}
