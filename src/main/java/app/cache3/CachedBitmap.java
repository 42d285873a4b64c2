/*
 * Immutable value that pairs a cached bitmap with its extras map and its size in bytes.
 */
package app.cache3;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map extras;
    public final int sizeBytes;

    public CachedBitmap(Bitmap bitmap, Map extras, int sizeBytes) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.sizeBytes = sizeBytes;
    }
}
