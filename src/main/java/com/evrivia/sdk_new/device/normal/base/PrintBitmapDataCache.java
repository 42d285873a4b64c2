package com.evrivia.sdk_new.device.normal.base;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Raster bytes converted ahead of printing (addBitmapCache), so that the page is sent without
 * waiting for the conversion. Keyed weakly by the bitmap; taken out once sent.
 */
public final class PrintBitmapDataCache {
    private static final PrintBitmapDataCache INSTANCE = new PrintBitmapDataCache();
    private final Map<Bitmap, byte[]> cache = new WeakHashMap<>();

    public static PrintBitmapDataCache getInstance() {
        return INSTANCE;
    }

    public synchronized void addBitmapCache(Bitmap bitmap, byte[] data) {
        cache.put(bitmap, data);
    }

    public synchronized byte[] getBitmapCache(Bitmap bitmap) {
        return bitmap == null ? null : cache.get(bitmap);
    }

    public synchronized void removeBitmapCache(Bitmap bitmap) {
        cache.remove(bitmap);
    }
}
