/*
 * Result of an add-friend request: a success flag, a message, a nullable Boolean confirm and the
 * numeric friend id.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

public class OtherPlayerSquareAddFriendModel extends BaseModel{

	public boolean success;
	public String msg;
	public Boolean confirm;
	public int friendsId;

}
