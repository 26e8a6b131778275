package com.tencent.zone.konka.callback;

import com.tencent.common.data.AppInfoEx;

/**
 * 父view 点击事件回调
 * 
 *
 */
public interface OnGameItemClickListener {
    /**
     * 点击游戏item
     * 
     * @param appInfo
     */
    public void onClickGameItem(AppInfoEx appInfo);
}
