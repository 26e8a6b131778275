/*
 * Full record of one privilege card. It holds ids, type and name, front and back pictures, and a
 * price with valid and invalid price pictures. It also holds bind and validity times as longs,
 * plus cdkey and gift status codes. It is Serializable with a fixed serialVersionUID, and it
 * defines two int constants, 0 and 1, for the money status.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

/**
 * Description : Privilege Card All Model
 */
public class PrivilegeCardEntireInfoModel extends BaseModel implements Serializable {
    
    private static final long serialVersionUID = 767717413297879610L;
    
    public int userId;
    public int id;
    public String cardType;
    public String cardName;
    public String cardPositivePic;
    public String cardNegativePic;
    public int cardPrice;
    public String cardPriceValidPic;
    public String cardPriceInvalidPic;
    public long bindTime;
    public long validStartTime;
    public long validEndTime;
    public int cardCdkeyApplyStatus;
    public String cardTDCodePic;
    public int cardCdkeyId;
    public int gcCardGiftUseStatus;//礼包是否可领
    
    public static final int PRIVILEGECARD_MONEY_ABLE = 0;
    public static final int PRIVILEGECARD_MONEY_UNABLE = 1;
    
}
