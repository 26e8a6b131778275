/*
 * Bare result holder: only a success flag and error, client and success message strings.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class RaffleChanceModel extends BaseModel {

	public boolean success;
	public String errorMsgForClient;
	public String errCode;
	public String errMsg;
	public String succMsg;
}
