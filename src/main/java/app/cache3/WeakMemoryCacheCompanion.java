package app.cache3;

/** Holder of WeakBitmapCache.Companion; the cache's callers use no members of it. */
public final class WeakMemoryCacheCompanion {
}
