package app.cache3;

import android.util.LruCache;

import coil.memory.MemoryCache;

/**
 * Strong bitmap cache sized in bytes. A bitmap pushed out to make room moves to the weak cache,
 * so it can still be found while something else holds it.
 */
public final class StrongLruCache extends LruCache<MemoryCache.Key, CachedBitmap> {
    public final WeakBitmapCache weakCache;

    public StrongLruCache(int maxSize, WeakBitmapCache weakCache) {
        super(maxSize);
        this.weakCache = weakCache;
    }

    @Override
    protected int sizeOf(MemoryCache.Key key, CachedBitmap value) {
        return value.sizeBytes;
    }

    @Override
    protected void entryRemoved(boolean evicted, MemoryCache.Key key, CachedBitmap oldValue, CachedBitmap newValue) {
        weakCache.put(key, oldValue.bitmap, oldValue.extras, oldValue.sizeBytes);
    }
}
