/*
 * Cached string content paired with the time it was saved, as CacheStore stores it.
 */
package com.letv.tvos.gamecenter.application.cache;

public final class CacheEntry {

	public long timestamp;
	public String content;
}
