/*
 * Callback that receives a clicked gift's client status, id and app id.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

public interface PrivilegeCardGiftListener {
    
    public void onGiftAction(int status, int giftId, String appId);
    
}
