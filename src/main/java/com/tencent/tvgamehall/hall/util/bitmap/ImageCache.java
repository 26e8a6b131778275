/*
 * Keeps bitmaps in an LruCache whose budget and entry sizes are both counted in kilobytes. When
 * flush or close runs, it writes what memory holds as PNG files into a folder under the app's
 * cache directory. ImageCacheParams is built first and passed to the constructor, which reads the
 * folder and size from it once. close flushes and then empties memory, so a flush after close
 * writes nothing.
 */
package com.tencent.tvgamehall.hall.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Bitmap cache of the zone: a memory cache sized as a share of the heap, written to a folder of
 * the app's cache on flush.
 */
public class ImageCache {
    private final LruCache<String, Bitmap> memoryCache;
    private final File diskDir;

    public static class ImageCacheParams {
        final File diskCacheDir;
        /**
         * This 1024 KB (1 MB) budget applies when setMemCacheSizePercent is never called.
         */
        int memCacheSizeKb = 1024;

        public ImageCacheParams(Context context, String diskCacheDirectoryName) {
            diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
        }

        /** Memory cache size as a share (0.01 to 0.8) of this process's heap. */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8");
            }
            // Worked: 0.25 of a 64 MB heap (67108864 bytes) gives 16777216 / 1024 = 16384 KB.
            memCacheSizeKb = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }

    public ImageCache(ImageCacheParams params) {
        diskDir = params.diskCacheDir;
        memoryCache = new LruCache<String, Bitmap>(params.memCacheSizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are in KB to match the budget; the floor of 1 stops bitmaps under 1 KB
                // from counting as free.
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // Null keys or bitmaps are dropped here, because LruCache.put rejects nulls with an
        // exception.
        if (key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    /** Writes the bitmaps held in memory to the disk folder. */
    public void flush() {
        diskDir.mkdirs();
        // snapshot returns a copy of the entries, so puts made while the files are written do not
        // disturb this loop.
        for (Map.Entry<String, Bitmap> e : memoryCache.snapshot().entrySet()) {
            // The name is the key's hash in hex, so the same key maps to the same file and a later
            // flush overwrites it.
            File f = new File(diskDir, Integer.toHexString(e.getKey().hashCode()) + ".png");
            try (OutputStream out = new FileOutputStream(f)) {
                e.getValue().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                // A failed write deletes the partial file rather than leaving a broken PNG behind.
                f.delete();
            }
        }
    }

    public void close() {
        flush();
        memoryCache.evictAll();
    }
}
