/*
 * Turns an in-memory value into a fetch result, with kind choosing how value is read. A Bitmap
 * becomes a BitmapDrawable. A ByteBuffer is copied into a buffer and wrapped as a file cache
 * source in the cache directory. Any other kind treats value as a Drawable and rasterises vector
 * drawables to a bitmap. Every result is tagged with the memory cache level.
 */
package app.image.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.cache.CacheLevel;
import app.cache.FileCache;
import app.util.BitmapConverter;
import app.util.ImageConstants;
import kotlin.coroutines.Continuation;
import image.request.ImageOptions;
import io.forward.Buffer2;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DrawableResultFactory implements Fetcher {
    // 0 = bitmap, 1 = byte buffer, anything else = drawable
    public final int kind;
    public final Object value;
    public final ImageOptions request;

    public DrawableResultFactory(Object value, ImageOptions options, int kind) {
        this.kind = kind;
        this.value = value;
        this.request = options;
    }

    @Override
    public final Object fetch(Continuation<?> continuation) {
        switch (this.kind) {
            case 0: {
                // The bitmap is wrapped with the request context's resources and used as is, so
                // the flag argument is false.
                DrawableFetchResult result = new DrawableFetchResult(new BitmapDrawable(this.request.context.getResources(), ((Bitmap) this.value)), false, CacheLevel.MEMORY);
                return result;
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) this.value;
                Buffer2 okioBuffer;
                // The position is reset to 0 in finally, so the caller's ByteBuffer can be read
                // again from the start even if the copy throws.
                try {
                    okioBuffer = new Buffer2();
                    okioBuffer.write(byteBuffer);
                }
                finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = request.context;
                Bitmap.Config defaultConfig = ImageConstants.DEFAULT_BITMAP_CONFIG;
                File file = context.getCacheDir();
                // The cache directory is created if it is missing before FileCache is given it.
                file.mkdirs();
                return new SourceFetchResult(new FileCache(okioBuffer, file, null), null, CacheLevel.MEMORY);
            }
            default: {
                Drawable drawable = (Drawable) this.value;
                Bitmap.Config defaultConfig = ImageConstants.DEFAULT_BITMAP_CONFIG;
                // Both platform and compat vector drawables are drawn into a bitmap using the
                // request's config, size, scale and inexact-size flag. Other drawables pass
                // through unchanged, and the flag records whether a conversion happened.
                boolean vector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                if (vector) {
                    Resources resources = this.request.context.getResources();
                    Bitmap.Config requestConfig = this.request.config;
                    Bitmap bitmap = BitmapConverter.toBitmap(drawable, requestConfig, request.size, request.scale, request.allowInexactSize);
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                return new DrawableFetchResult(drawable, vector, CacheLevel.MEMORY);
            }
        }
    }
}
