/*
 * Response holder pairing a user's award record with its award info, alongside a success flag and
 * error and success message strings.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class AwardCdkeyModel extends BaseModel {

	public boolean success;
	public String errorMsgForClient;
	public ExerciseModel.ExeriseJoinDetailModel gcUserActivityAward;
	public AwardListModel.AwardItemModel gcAwardInfo;
	public String errCode;
	public String errMsg;
	public String succMsg;
}
