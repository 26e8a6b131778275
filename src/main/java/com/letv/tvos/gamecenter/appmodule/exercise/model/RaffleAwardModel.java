/*
 * Response holder for a draw result: the activity's take-in and win counters, the user's award
 * counters and the award info, plus a success flag and messages.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class RaffleAwardModel extends BaseModel {

	public AwardListModel.ActivityTakeInWinStatModel gcActTakeinWinStat;
	public AwardListModel.UserAwardStatModel gcUserAwardStat;
	public AwardListModel.AwardItemModel gcAwardInfo;
	public boolean success;
	public String errorMsgForClient;
	public String errCode;
	public String errMsg;
	public String succMsg;
}
