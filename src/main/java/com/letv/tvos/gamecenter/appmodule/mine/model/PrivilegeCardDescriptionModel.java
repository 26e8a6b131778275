/*
 * Response that carries the usual success flag, message and error-code fields, plus one picture
 * field, cardTDCodePic.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * Description : Privilege Card Description Model
 */
public class PrivilegeCardDescriptionModel extends BaseModel {
    
    public boolean success;
    public String errMsg;
    public String succMsg;
    public String errCode;
    public String errorMsgForClient;
    public String cardTDCodePic;//專屬特權卡二維碼
    
}
