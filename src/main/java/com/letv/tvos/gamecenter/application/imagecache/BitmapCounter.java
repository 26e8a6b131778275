package com.letv.tvos.gamecenter.application.imagecache;

import android.graphics.Bitmap;
import android.util.Log;

import com.letv.tvos.gamecenter.GlobalConfig;

/**
 * Counts how often a bitmap is in use and recycles it once it is no longer used.
 */
public final class BitmapCounter implements InUseTracker {
     private Bitmap bitmap;

     /**
      * Number of current users that marked this Bitmap as in use
      */
     private int inUseCount;

     /**
      * Further reference count that must also be zero before recycling
      */
     private int holdCount;

     /**
      * Once true, the bitmap may be recycled when no longer used.
      */
     private boolean hasBeenInUse;

    /**
     * Recycles if no longer being used or cached.
     */
    private synchronized void recycleIfUnused() {
        // All four conditions must hold. A bitmap that was never shown is kept even at zero
        // counts, and an already recycled one is skipped.
        if(holdCount <= 0 && inUseCount <= 0 && hasBeenInUse && isBitmapValid()) {
            if(GlobalConfig.debug) {
                Log.d("CountingBitmapDrawable", "No longer being used or cached so recycling. " + toString());
            }
            bitmap.recycle();
        }
    }

    /**
     * @return true if the bitmap exists and has not been recycled
     */
    private synchronized boolean isBitmapValid() {
        return bitmap != null && !bitmap.isRecycled();
    }

    @Override
    public final void setInUse(boolean pInUse) {
        synchronized (this) {
            if(pInUse) {
                inUseCount++;
                hasBeenInUse = true;
            } else {
                // The count is not clamped. An extra false makes it negative, which still counts
                // as unused.
                inUseCount--;
            }
        }
        // Called after the lock is released. The method takes the lock again itself.
        recycleIfUnused();
    }
}
