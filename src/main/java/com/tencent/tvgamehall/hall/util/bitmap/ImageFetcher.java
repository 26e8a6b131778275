/*
 * Holds an optional ImageCache, created by addImageCache, and two volatile flags. Setting the exit
 * flag also clears the pause flag. flushCache and closeCache do nothing until a cache is added,
 * and closeCache drops the reference, so later calls are no-ops.
 */
package com.tencent.tvgamehall.hall.util.bitmap;

import android.content.Context;

/**
 * Owns the zone's image cache and the flags that tell its work to pause or stop early while the
 * zone is in the background.
 */
public class ImageFetcher {
    private final int mImageSize;
    private ImageCache mImageCache;
    /**
     * These flags are volatile, so a change made on one thread is seen at once by the others.
     */
    private volatile boolean mExitTasksEarly;
    private volatile boolean mPauseWork;

    public ImageFetcher(Context context, int imageSize) {
        mImageSize = imageSize;
    }

    public void addImageCache(ImageCache.ImageCacheParams cacheParams) {
        mImageCache = new ImageCache(cacheParams);
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    public void setPauseWork(boolean pauseWork) {
        mPauseWork = pauseWork;
    }

    public void flushCache() {
        if (mImageCache != null) {
            mImageCache.flush();
        }
    }

    public void closeCache() {
        if (mImageCache != null) {
            mImageCache.close();
            mImageCache = null;
        }
    }
}
