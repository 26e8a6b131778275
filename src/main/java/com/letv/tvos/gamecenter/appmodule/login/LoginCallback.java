/*
 * Receives the end of a login: the verified token model on success, or a numeric code and message
 * on failure.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

public interface LoginCallback {

    void onSuccess(TokenVerifyModel model);

    void onError(int errorCode, String errorMessage);
}
