package app.cache;

/**
 * A value held by a size-bounded cache together with the size it was admitted at, so eviction
 * can subtract the same size it added.
 */
public final class CacheEntry {
    public final Object value;
    public final int size;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
