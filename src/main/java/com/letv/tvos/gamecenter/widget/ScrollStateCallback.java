/*
 * Notified when a scroll begins and when it finishes.
 */
package com.letv.tvos.gamecenter.widget;

public interface ScrollStateCallback {

    void onScrollBegin();

    void onScrollFinish();
}
