/*
 * Holds BitmapCounter values in an LRU cache keyed by string. Clearing evicts every entry, does
 * nothing while the cache is null, and logs only when GlobalConfig.debug is set.
 */
package com.letv.tvos.gamecenter.application.imagecache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.letv.tvos.gamecenter.GlobalConfig;

/**
 * Maintains an in-memory cache of bitmaps.
 */
public final class MemoryCache {
     private static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
     private LruCache<String, BitmapCounter> memoryCache;

    public final void clearMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
            if (GlobalConfig.debug) {
                Log.d("ImageCache", "Memory cache cleared");
            }
        }
    }
}
