package app.core.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

/**
 * One image source the downsampler reads from: [decodeBitmap] decodes it, [stopGrowingBuffers] releases what was buffered,
 * [getImageOrientation] gives its EXIF orientation (-1 unknown) and [getImageType] its type.
 */
interface ImageReader {
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?

    fun stopGrowingBuffers()

    fun getImageOrientation(): Int

    fun getImageType(): ImageHeaderParser.ImageType
}
