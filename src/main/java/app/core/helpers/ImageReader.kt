package app.core.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

/**
 * One image source the downsampler reads from: [b] decodes it, [c] releases what was buffered,
 * [d] gives its EXIF orientation (-1 unknown) and [e] its type.
 */
interface ImageReader {
    fun b(options: BitmapFactory.Options?): Bitmap?

    fun c()

    fun d(): Int

    fun e(): ImageHeaderParser.ImageType
}
