/*
 * Game paging callback that hands the listener an integer scroll direction.
 */
package com.tencent.zone.konka.callback;

/**
 * 游戏分页接口
 * 
 *
 */
public interface OnOutScrollPageListener {
    public void onScrollDirect(int direct);
}
