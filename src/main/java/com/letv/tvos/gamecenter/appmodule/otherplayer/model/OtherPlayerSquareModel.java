package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

/**
 * Paged list of square entries; start, size and total are ints here.
 */
public class OtherPlayerSquareModel extends BaseModel {
	public int start;// 起始位置
	public int size; // 返回条数
	public int total; // 总数
	public List<OtherPlayerSquareModel$OtherPlayerSquareItemsMode> items;

}
