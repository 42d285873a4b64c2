package cachestore;

/**
 * The request cache's state. Downloads run with NO_CACHE, so nothing in the tree writes a cache;
 * DownLoadHelper only reads this on the cached path it does not take.
 */
public final class CacheStore {
    public static int current;

    private CacheStore() {
    }
}
