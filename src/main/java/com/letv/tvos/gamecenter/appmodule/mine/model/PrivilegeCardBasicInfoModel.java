package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

/**
 * Description : Privilege Card Info Model
 */
public class PrivilegeCardBasicInfoModel extends BaseModel {
    
    public String cardPositivePic;
}
