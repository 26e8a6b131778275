/*
 * Response that wraps a list of full card records in gcCardInfos, alongside the usual success
 * flag, message and error-code fields.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

/**
 * Description : Privilege Card All List Model
 */
public class PrivilegeCardListModel extends BaseModel {
    
    public boolean success;
    public String errMsg;
    public String succMsg;
    public String errCode;
    public String errorMsgForClient;
    public List<PrivilegeCardEntireInfoModel> gcCardInfos;
    
}
