/*
 * Immutable holder for a loaded drawable, whether it was converted, the cache level it came from
 * and its cache key.
 */
package app.image.result;

import android.graphics.drawable.Drawable;

import app.cache.CacheLevel;

public final class DrawableResult {
    public final Drawable drawable;
    public final boolean converted;
    public final CacheLevel dataSource;
    public final String cacheKey;

    public DrawableResult(Drawable drawable, boolean converted, CacheLevel dataSource, String cacheKey) {
        this.drawable = drawable;
        this.converted = converted;
        this.dataSource = dataSource;
        this.cacheKey = cacheKey;
    }
}
