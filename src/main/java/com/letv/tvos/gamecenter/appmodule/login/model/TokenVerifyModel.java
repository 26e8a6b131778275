/*
 * Holds the result of a token check: the access token with its type and lifetime, the user's id
 * and name, and a detailed user record in extra.
 */
package com.letv.tvos.gamecenter.appmodule.login.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

import java.io.Serializable;

public class TokenVerifyModel extends BaseModel implements Serializable {

	public long expires_in;

	public String access_token;

	public String token_type;

	public int userId;

	public String username;

	public UserDetailInfoModel extra;
}
