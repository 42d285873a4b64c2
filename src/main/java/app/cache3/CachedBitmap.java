package app.cache3;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Immutable holder of a bitmap, its extras map and its byte size.
 */
public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map extras;
    public final int sizeBytes;

    public CachedBitmap(Bitmap bitmap2, Map map, int i) {
        this.bitmap = bitmap2;
        this.extras = map;
        this.sizeBytes = i;
    }
}
