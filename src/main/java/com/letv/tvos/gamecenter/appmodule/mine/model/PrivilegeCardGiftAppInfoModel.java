/*
 * Per-app gift summary for a privilege card: app name, id and pictures, the card and cdkey ids,
 * and counts of gifts had and still to have.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * Description : Privilege Card Gift App Info Model
 */
public class PrivilegeCardGiftAppInfoModel extends BaseModel {
    
    public String appGiftBackground;
    public int cardCdkeyId;
    public String appName;
    public int cardId;
    public int hadGiftCount;
    public int toHaveGiftCount;
    public String appId;
    public String appIconAdv;
    
    /**
     * This value is 0, the same as the default of an int field that is never set.
     */
    public static final int PRIVILEGECARD_GIFT_APP_NONE = 0;
    
}
