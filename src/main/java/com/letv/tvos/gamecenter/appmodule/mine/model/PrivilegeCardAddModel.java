/*
 * Result of adding a privilege card, with a success flag, message and error-code fields, and the
 * full card info in gcCardInfo. It is Serializable with a fixed serialVersionUID.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;

public class PrivilegeCardAddModel extends BaseModel implements Serializable {
    
    private static final long serialVersionUID = 3710973705847453898L;
    
    public boolean success;
    public String errMsg;
    public String succMsg;
    public String errCode;
    public String errorMsgForClient;
    public PrivilegeCardEntireInfoModel gcCardInfo;
    
}
