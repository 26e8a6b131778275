/*
 * Plain response holder with public fields and no logic: user info, app package and id, an
 * activity category, the user's join record, an event string, plus a success flag and error and
 * success messages.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

public class AppActivityModel extends BaseModel {

    public UserDetailInfoModel userInfo;
    public String appPackage;
    public int appId;
    public ExerciseListModel.ExerciseListItemModel category;
    public ExerciseModel.ExeriseJoinDetailModel gcUserActivity;
    public String event;

    public boolean success;
    public String errorMsgForClient;
    public String errCode;
    public String errMsg;
    public String succMsg;
}
