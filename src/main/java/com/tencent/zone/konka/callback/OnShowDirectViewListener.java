/*
 * A page-flip guide callback: one method shows the guide for an integer direction, the other hides
 * it.
 */
package com.tencent.zone.konka.callback;

/**
 * 页面翻屏引导接口
 * 
 *
 */
public interface OnShowDirectViewListener {
    public void onShowDirectView(int direct);

    public void onDismiss();

}
