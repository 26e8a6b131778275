/*
 * Implemented by drawables that are told when an image view starts or stops showing them.
 */
package com.letv.tvos.gamecenter.application.imagecache;

public interface InUseTracker {
     void setInUse(boolean pInUse);
}
