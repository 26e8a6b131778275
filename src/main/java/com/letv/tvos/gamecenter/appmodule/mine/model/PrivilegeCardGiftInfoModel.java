/*
 * One privilege-card gift: names, cdkey, content, validity times as longs, and a price kept as a
 * String. It also holds gcCardGiftStatusForClient, which the gift adapter branches on to pick the
 * icon, texts and line limits for a tile.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * Description : Privilege Card Gift Info Model
 */
public class PrivilegeCardGiftInfoModel extends BaseModel {
    
    public int cardId;
    public String giftName;
    public int userId;
    public int id;
    public String giftType;
    public String giftCdkey;
    public String appId;
    public String giftTitle;
    public String giftContent;
    public String giftGetway;
    public long bindTime;
    public long validStartTime;
    public long validEndTime;
    public int giftApplyStatus;
    public String giftAttention;
    public int giftCdkeyApplyStatus;
    public String giftPrice;
    public String giftIcon;
    public int gcCardGiftStatusForClient;
    
    public boolean gcCardGiftCdKeyUseStatus4In;
    public boolean gcCardGiftCdKeyValidStatus4In;
    public boolean gcCardGiftCdKeyHaveStatus4In;
    
    /**
     * These are client status codes 1 to 5. A status that is never set stays 0, matches none of
     * them, and so falls to the adapter's default branch.
     */
    public static final int PRIVILEGECARD_GIFT_GET = 1;
    public static final int PRIVILEGECARD_GIFT_GOT = 2;
    public static final int PRIVILEGECARD_GIFT_EXPECT = 3;
    public static final int PRIVILEGECARD_GIFT_EXPIRE_GET = 4;
    public static final int PRIVILEGECARD_GIFT_EXPIRE_GOT = 5;
    
}
