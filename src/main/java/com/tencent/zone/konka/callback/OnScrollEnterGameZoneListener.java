/*
 * Callback that passes an integer direction to the listener as scrolling enters the game zone.
 */
package com.tencent.zone.konka.callback;

public interface OnScrollEnterGameZoneListener {
    public void onScrollDirectEnter(int direct);
}
