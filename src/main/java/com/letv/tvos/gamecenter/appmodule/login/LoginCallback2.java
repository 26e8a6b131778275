/*
 * Receives a login dialog's outcome: a success flag with its token model, or a cancellation.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

public interface LoginCallback2 {

	void onLoginResult(boolean isSuccess, TokenVerifyModel model);

	void onCancelled();
}
