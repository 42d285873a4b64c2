package app.cache3;

import android.graphics.Bitmap;

import java.util.Map;

/** A memory-cache hit: the bitmap and the extras stored with it. */
public final class CacheResult {
    public final Bitmap bitmap;
    public final Map extras;

    public CacheResult(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
