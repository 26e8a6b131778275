package com.letv.tvos.gamecenter.application.imagecache;

import android.graphics.drawable.BitmapDrawable;

/**
 * BitmapDrawable whose in-use counting is delegated to a BitmapCounter.
 */
public final class CountingBitmapDrawable extends BitmapDrawable implements InUseTracker {
     private BitmapCounter delegate;

    /**
     * Sets whether or not this bitmap is currently "in use" by an ImageView.
     */
    @Override
    public final void setInUse(final boolean pInUse) {
    	delegate.setInUse(pInUse);
    }
}
