package com.letv.tvos.gamecenter.application.imagecache;

public abstract class BaseImageCache {
	/**
	 * The memory cache
	 */
	private MemoryCache memoryCache;

	/**
	 * Clear the memory cache
	 */
	public final void clear() {
		// Requires memoryCache to be set. A null field throws NullPointerException.
		memoryCache.clearMemoryCache();
	}
}
