package com.letv.tvos.gamecenter.application.imagecache;

/**
 * Holds the shared image cache and clears it on demand.
 */
public final class ImageCacheManager {

	private static com.letv.tvos.gamecenter.application.imagecache.DefaultImageCache cache;

	public static void clearAll() {
		// Does nothing while no cache has been set.
		if (cache != null) {
			cache.clear();
		}
	}
}
