package com.letv.tvos.gamecenter.application.imagecache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that tells InUseTracker drawables when it starts and stops showing them, so their
 * bitmaps can be recycled.
 */
public class RecyclingImageView extends ImageView {
    public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Recurses into LayerDrawable layers, so trackers nested at any depth are counted. Other
	 * drawables and null are ignored.
	 */
	private static void updateInUse(Drawable drawable, boolean pInUse) {
        if(drawable instanceof InUseTracker) {
            ((InUseTracker) drawable).setInUse(pInUse);
        } else if(drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable) drawable;
            final int layerCount = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < layerCount; i++) {
                updateInUse(layerDrawable.getDrawable(i), pInUse);
			}
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    /**
     * The new drawable is marked in use before the old one is released, so setting the same
     * drawable again never drops its count to zero.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // Keep hold of previous Drawable
        final Drawable previousDrawable = getDrawable();
        // Call super to set new Drawable
        super.setImageDrawable(drawable);
        // Notify new Drawable that it is being displayed
        updateInUse(drawable, true);
        // Notify old Drawable so it is no longer being displayed
        updateInUse(previousDrawable, false);
    }
}
