/*
 * Stores bitmaps under Coil memory-cache keys through weak references, so the map itself never
 * keeps a bitmap alive. Each key maps to a list of entries ordered from largest to smallest size,
 * and put replaces the entry at the insertion point when it already holds the same bitmap
 * instance. Every eleventh put triggers a sweep that drops entries whose bitmaps were collected
 * and keys whose lists become empty.
 */
package app.cache3;

import android.graphics.Bitmap;

import app.callbacks.CollectionUtil;

import coil.memory.MemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakBitmapCache {
    public static final WeakMemoryCacheCompanion Companion = new WeakMemoryCacheCompanion();
    /**
     * Counts puts since the last sweep; removeCollected resets it to zero.
     */
    public int putCount;
    /**
     * Maps each key to an ArrayList of WeakEntry objects; LinkedHashMap keeps keys in insertion
     * order.
     */
    public final LinkedHashMap entries = new LinkedHashMap();

    /** Drops entries whose bitmaps have already been garbage collected. */
    public final void removeCollected() {
        this.putCount = 0;
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ArrayList list = (ArrayList) it.next();
            // Lists of zero or one entry take a shortcut: the whole key is removed when the list
            // is empty or its single bitmap has been collected.
            if (list.size() <= 1) {
                WeakEntry weakEntry = (WeakEntry) CollectionUtil.firstOrNull(list);
                Reference reference;
                Bitmap bitmap;
                if (weakEntry != null && (reference = weakEntry.reference) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    it.remove();
                }
                continue;
            }
            int size = list.size();
            int removed = 0;
            for (int i = 0; i < size; i++) {
                // Each removal shifts later items left, so the read index is the loop index minus
                // the removals so far; e.g. with three entries and the first cleared, i=1 reads
                // index 0.
                int index = i - removed;
                if (((WeakEntry) list.get(index)).reference.get() == null) {
                    list.remove(index);
                    removed++;
                }
            }
            // A key whose entries were all cleared is dropped so the map keeps no empty buckets.
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Synchronized on this instance, so a put and the sweep it triggers do not interleave with
     * other puts.
     */
    public final synchronized void put(MemoryCache.Key key, Bitmap bitmap, Map map, int sizeBytes) {
        LinkedHashMap linkedHashMap = this.entries;
        Object bucket = linkedHashMap.get(key);
        if (bucket == null) {
            bucket = new ArrayList();
            linkedHashMap.put(key, bucket);
        }
        ArrayList list = (ArrayList) bucket;
        // The identity hash is stored beside the weak reference so the replacement check can
        // compare this int before dereferencing.
        int identityHashCode = System.identityHashCode(bitmap);
        WeakEntry weakEntry = new WeakEntry(identityHashCode, new WeakReference(bitmap), map, sizeBytes);
        int size = list.size();
        int index = 0;
        // Entries are kept ordered by size, largest first.
        while (true) {
            if (index >= size) {
                list.add(weakEntry);
                break;
            }
            WeakEntry existing = (WeakEntry) list.get(index);
            // Skips entries larger than the new one, so the new entry lands before the first entry
            // of equal or smaller size; e.g. sizes [300, 100] and new 200 give [300, 200, 100].
            if (sizeBytes < existing.sizeBytes) {
                index++;
                continue;
            }
            // If the entry at the insertion point holds this same bitmap instance it is
            // overwritten in place; otherwise the new entry is inserted before it.
            if (existing.hash == identityHashCode && existing.reference.get() == bitmap) {
                list.set(index, weakEntry);
            } else {
                list.add(index, weakEntry);
            }
            break;
        }
        // Post-increment: the sweep runs when the count was already 10, that is on the eleventh
        // put since the last sweep.
        if (this.putCount++ >= 10) {
            removeCollected();
        }
    }
}
