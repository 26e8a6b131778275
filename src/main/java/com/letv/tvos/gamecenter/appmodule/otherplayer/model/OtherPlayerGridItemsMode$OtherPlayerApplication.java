package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

/**
 * A game the player has played, as listed in history.
 */
public class OtherPlayerGridItemsMode$OtherPlayerApplication {
	public String appId;
	//游戏图标地址
	public String icon;
	//游戏名称
	public String appName;
}
