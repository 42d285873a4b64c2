/*
 * Contract for a bitmap memory cache: look up and store by Coil key, and trim memory on request.
 */
package app.cache3;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapCache {
    CacheResult get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> map);

    void trimMemory(int level);
}
