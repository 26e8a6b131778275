/*
 * Memory cache for Volley's ImageLoader: an LruCache keyed by picture URL and measured in bytes,
 * shared process-wide through a lazily created instance. Least recently used bitmaps are evicted
 * once the byte total passes the limit.
 */
package com.ixvatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/** The memory cache of the pictures that ImageLoader fetched, an eighth of the heap in size. */
public class GameImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	private static GameImageCache sInstance;

	private GameImageCache() {
		// The limit is in bytes because sizeOf returns byte counts; e.g. a 256 MB heap gives a 32
		// MB cache.
		super((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	public static synchronized GameImageCache getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new GameImageCache();
		}
		return sInstance;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Must use the same unit as the constructor's limit; counting bytes here is what makes
		// maxMemory()/8 a byte budget.
		return value.getByteCount();
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
