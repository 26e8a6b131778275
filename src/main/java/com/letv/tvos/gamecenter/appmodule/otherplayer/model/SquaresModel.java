/*
 * Response holding the list of square categories, plus success and error fields.
 * SquaresGridAdapter reads gcSquareCategoryList and lays it out in rows of four tiles.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class SquaresModel extends BaseModel {

	public boolean success;
	public String errCode;
	public String errorMsgForClient;
	public String errMsg;
	public String succMsg;

	public List<SquaresModel.SquaresItemModel> gcSquareCategoryList;

    public static class SquaresItemModel {
    	/**
    	 * Known values for the type field.
    	 */
    	public static final String TYPE_IXVATRA = "IXVATRA";
    	public static final String TYPE_TENCENT = "TENCENT";
    	public static final String TYPE_USER_TOTAL = "USER_TOTAL";

    	public int id;
    	public String source;
    	public String type;
    	public String subType;
    	public String icon; // 分类图标地址
    	public String name; // 分类名称
    	/**
    	 * A color of 0 makes the adapter show only the background image; any other value selects a
    	 * colored tile with icon, name and description.
    	 */
    	public int color;
    	public String background;

    	public String subname; // 显示名称
    	public String desc;
    	public List items;
    }
}
