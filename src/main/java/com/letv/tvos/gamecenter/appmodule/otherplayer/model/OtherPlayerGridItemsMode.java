package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

/**
 * Paged player list; size and start come as strings, unlike in OtherPlayerSquareModel.
 */
public class OtherPlayerGridItemsMode extends BaseModel {
	public int total;
	public String size;
	public String start;
	public List<OtherPlayerGridItemsMode$OtherPlayerItemsMode> items;
}
