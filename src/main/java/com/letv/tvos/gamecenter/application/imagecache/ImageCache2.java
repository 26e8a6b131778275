/*
 * Non-abstract subclass that inherits BaseImageCache's memory-cache clearing unchanged.
 */
package com.letv.tvos.gamecenter.application.imagecache;

public class ImageCache2 extends BaseImageCache {
}
