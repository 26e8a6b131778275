/*
 * Response holder combining an activity category, app detail, the user's award record and the
 * award info, with a success flag and error and success message strings.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

public class CdKeyModel extends BaseModel {
	public ExerciseListModel.ExerciseListItemModel category;
	public AppDetailModel app;
	public ExerciseModel.ExeriseJoinDetailModel gcUserActivityAward;
	public AwardListModel.AwardItemModel gcAwardInfo;
	public boolean success;
	public String errorMsgForClient;
	public String errCode;
	public String errMsg;
	public String succMsg;
}
