/*
 * Login result data: an access token with its expiry and type strings, a user id and name, an ip
 * string and extra text, held in a BaseModel.
 */
package com.letv.tvos.gamecenter.appmodule.login.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

@SuppressWarnings("serial")
public class ThirdLoginLetvModel extends BaseModel{

	public String access_token;
	public int userId;
	public String username;
	public String expires_in;
	public String toke_type;
	public String ip;
	public String extra;
	
}
