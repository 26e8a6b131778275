/*
 * Declares a single no-argument callback for listeners to implement.
 */
package com.tencent.zone.konka.callback;

/**
 * tvGame主入口页面resume时回调
 * 
 *
 */
public interface OnTvGamePageResumeListener {
    public void onTvGamePageResumeListener();
}
