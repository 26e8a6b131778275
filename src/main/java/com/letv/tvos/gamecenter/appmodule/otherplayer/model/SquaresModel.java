package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class SquaresModel extends BaseModel {

	public boolean success;
	public String errCode;
	public String errorMsgForClient;
	public String errMsg;
	public String succMsg;

	/**
	 * Source for SquaresGridAdapter; a null or empty list yields zero rows.
	 */
	public List<SquaresModel$SquaresItemModel> gcSquareCategoryList;

}
