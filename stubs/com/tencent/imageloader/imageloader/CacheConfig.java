/*
 * Stand-in for Tencent's image loader settings (outside code that cannot be had).
 */
package com.tencent.imageloader.imageloader;

import android.graphics.Bitmap;

public class CacheConfig {
    int defRequiredSize = 1000;
    int defaultResId;
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    int memoryCacheLimitKb = 2048;

    public CacheConfig setDefRequiredSize(int size) {
        defRequiredSize = size;
        return this;
    }

    public CacheConfig setDefaultResId(int resId) {
        defaultResId = resId;
        return this;
    }

    public CacheConfig setBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    public CacheConfig setMemoryCachelimit(int kb) {
        memoryCacheLimitKb = kb;
        return this;
    }
}
