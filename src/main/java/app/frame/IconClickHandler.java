package app.frame;

import android.view.MotionEvent;
import android.view.View;

import app.sticker.IconSticker;

import app.touch.StickerController;
import app.touch.StickerTouchHandler;

import app.cache.CacheEntry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has two roles, chosen by constructor. With a click listener it is a touch handler, and maxSize
 * and size hold timestamps. With a size it is an access-ordered cache, and cache holds a
 * LinkedHashMap. The map and listener casts throw ClassCastException in the other role.
 */
public class IconClickHandler implements StickerTouchHandler {
    public long maxSize;
    public long size;
    public final Object cache;

    @Override
    public void onTouchMove(StickerController stickerController, IconSticker iconSticker, MotionEvent motionEvent) {

    }

    @Override
    public void onTouchDown(StickerController stickerController, IconSticker iconSticker, MotionEvent motionEvent) {
        // Stores the time of the latest onTouchDown, not a cache size.
        size = System.currentTimeMillis();
    }

    // Reports a click when the touch was short and the previous click is at least 600 ms ago.
    @Override
    public void onTouchUp(StickerController stickerController, IconSticker iconSticker, MotionEvent motionEvent) {
        if (System.currentTimeMillis() - maxSize <600 ) return;
        if (System.currentTimeMillis() - size > 600) return;
        // Example: a touch-up 400 ms after onTouchDown, with the last click 700 ms ago, fires the
        // listener.
        maxSize = System.currentTimeMillis();
        if (cache!=null){
            View.OnClickListener listener = (View.OnClickListener) cache;
            // The listener receives a null View, so it must not use its argument.
            listener.onClick(null);
        }
    }

    /**
     * Creates an access-ordered cache bounded by the given maximum size.
     *
     * @param maxSize The maximum size.
     */
    public IconClickHandler(final long maxSize) {
        // Access order makes get move an entry to the tail, so the head is always the least
        // recently used entry.
        cache = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public IconClickHandler(final View.OnClickListener cacheKey) {
        cache = cacheKey;
        maxSize = 0L;
        size = 0L;
    }

    /**
     * Returns the size of an item in this cache, in the same metric as the
     * maximum cache size. Returns 1 by default (making the cache bounded by
     * number of entries).
     *
     * @param value the value whose size is to be returned
     * @return the size of this value
     */
    public int sizeOf(Object value) {
        return 1;
    }

    /**
     * Called for an entry that is removed from this cache or not admitted to it.
     * <p/>
     * The default implementation does nothing.
     *
     * @param key       the key of the entry
     * @param oldValue  the value of the entry
     */
    public void entryRemoved(Object key, Object oldValue) {
    }

    public synchronized Object get2(Object key) {
        CacheEntry entry = (CacheEntry) ((LinkedHashMap) this.cache).get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized Object put2(Object key, Object value) {
        int accessCount = sizeOf(value);
        long itemSize = (long) accessCount;
        long limit = this.maxSize;
        // An item of size at least maxSize is never stored. It goes to entryRemoved, and any entry
        // for the key stays in place. Example: with maxSize 1 and the default sizeOf of 1, nothing
        // is stored.
        if (itemSize >= limit) {
            this.entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                // A null value is stored as a null entry and adds no size.
                this.size += itemSize;
            }

            CacheEntry prev = (CacheEntry) ((LinkedHashMap) this.cache).put(key, value == null ? null : new CacheEntry(value, accessCount));
            if (prev != null) {
                this.size -= (long) prev.size;
                // Putting an equal value again replaces it without calling entryRemoved.
                if (!prev.value.equals(value)) {
                    this.entryRemoved(key, prev.value);
                }
            }

            // The new entry is smaller than maxSize and sits at the tail, so eviction stops before
            // reaching it.
            this.trimToSize(this.maxSize);
            return prev != null ? prev.value : null;
        }
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning.
     */
    public synchronized void trimToSize(long maxSize) {
        // size must equal the sum of the stored entry sizes; otherwise next() on an emptied map
        // throws NoSuchElementException.
        while (this.size > maxSize) {
            Iterator<Map.Entry> i = ((LinkedHashMap) this.cache).entrySet().iterator();
            Map.Entry toEvict = (Map.Entry) i.next();
            CacheEntry entry = (CacheEntry) toEvict.getValue();
            Object key = toEvict.getKey();
            i.remove();
            if (entry != null) {
                this.size -= (long) entry.size;
                this.entryRemoved(key, entry.value);
            }
        }

    }

}
