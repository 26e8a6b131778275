/*
 * Result holder carrying an activity category plus a success flag and error and success message
 * strings.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class WeChatModel extends BaseModel {

    public ExerciseListModel.ExerciseListItemModel category;
    public boolean success;
    public String errorMsgForClient;
    public String errCode;
    public String errMsg;
    public String succMsg;
}
