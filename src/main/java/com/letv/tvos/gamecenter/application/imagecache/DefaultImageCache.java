/*
 * Concrete image cache held by ImageCacheManager; adds nothing to ImageCache2.
 */
package com.letv.tvos.gamecenter.application.imagecache;

public final class DefaultImageCache extends ImageCache2{
}
