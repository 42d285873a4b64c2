/*
 * Reads an image's type or orientation from either a ByteBuffer or an InputStream. Only the
 * orientation methods take an ArrayPool, and the constant -1 is named UNKNOWN_ORIENTATION.
 */
package image.core;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    public static final int UNKNOWN_ORIENTATION = -1;

    int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageType getTypeFromStream(InputStream inputStream) throws IOException;
}
