/*
 * Reports through isReady whether the implementing object is ready yet.
 */
package com.letv.tvos.gamecenter.widget;

public interface ReadyCheck {
    boolean isReady();
}
