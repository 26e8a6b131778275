/*
 * Data holder pairing the recommended app with the recommending user's details, both as shared
 * models.
 */
package com.letv.tvos.gamecenter.appmodule.message.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

/**
 * Content of a PRIVATE_APP_RECOMMEND message: the app a friend recommends, and the friend.
 */
public class MessageUserRecommendAppModel extends BaseModel {
    public AppBaseModel app;
    public UserDetailInfoModel userInfo;
}
