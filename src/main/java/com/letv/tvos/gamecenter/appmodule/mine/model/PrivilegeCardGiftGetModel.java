/*
 * Result of a gift get request, with success and error fields plus the returned cdkey, a getway
 * string and the app id; it is Serializable with a fixed serialVersionUID.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

/**
 * Description : Privilege Card Gift Get Model
 */
public class PrivilegeCardGiftGetModel extends BaseModel implements Serializable {
    
    private static final long serialVersionUID = -840896190988556462L;
    
    public boolean success;
    public String errMsg;
    public String succMsg;
    public String errCode;
    public String errorMsgForClient;
    public String cardGiftCdkey;
    public String giftGetway;
    public String appId;
}
