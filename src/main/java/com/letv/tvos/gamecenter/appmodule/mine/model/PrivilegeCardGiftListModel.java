/*
 * Response that wraps a list of gift records in gcCardGiftInfos, alongside the usual success flag,
 * message and error-code fields.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

/**
 * Description : Privilege Card Gift List Model
 */
public class PrivilegeCardGiftListModel extends BaseModel {
    
    public boolean success;
    public String errMsg;
    public String succMsg;
    public String errCode;
    public String errorMsgForClient;
    public List<PrivilegeCardGiftInfoModel> gcCardGiftInfos;
    
}
