/*
 * destroy sets the single static instance to null, under the class lock.
 */
package com.ixvatra.singleLoadImage;

/** The cache of pictures loaded one at a time; destroy() drops it before the start screen loads. */
public class SingleImageCache {
	private static SingleImageCache sInstance;

	public static synchronized void destroy() {
		sInstance = null;
	}
}
