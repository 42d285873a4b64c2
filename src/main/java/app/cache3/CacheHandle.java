/*
 * Immutable holder pairing a main bitmap cache with a weak-reference bitmap cache.
 */
package app.cache3;

public final class CacheHandle {
    public final BitmapCache cache;
    public final WeakBitmapCache weakCache;

    public CacheHandle(BitmapCache bitmapCache, WeakBitmapCache weakBitmapCache) {
        this.cache = bitmapCache;
        this.weakCache = weakBitmapCache;
    }
}
