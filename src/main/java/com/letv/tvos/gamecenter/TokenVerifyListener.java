/*
 * Handles the answer to the token check started by TokenLoginCallback. A success with an entity
 * stores the access token as user id and login token and marks the application logged in. It then
 * sends the login.success local broadcast and starts PushService. A failure with state code 0
 * clears the saved system token. Only the broadcast action differs from AutoLoginVerifyListener.
 */
package com.letv.tvos.gamecenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.service.PushService;

final class TokenVerifyListener implements OnNetworkCompleteListener<TokenVerifyModel> {
  // Fields

  final TokenLoginCallback loginCallback;

  // -- Constructors

  TokenVerifyListener(TokenLoginCallback loginCallback) {
    this.loginCallback = loginCallback;
  }

  // -- com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener Methods

  @Override
  public final void onNetworkCompleteFailed(IRequest<TokenVerifyModel> request, String msg) {
    if (request.getResponseObject() != null) {
      switch (request.getResponseObject().getStateCode()) {
        // Code 0 erases the system token stored by TokenLoginCallback; other codes, or a missing
        // response object, keep it.
        case 0:
          AppPreferences.getInstance().setSystemToken(null);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public final void onNetworkCompleteSuccess(IRequest<TokenVerifyModel> request, String flag) {
    // Without an entity the success is ignored and loggedIn is unchanged.
    if (null != request.getResponseObject().getEntity()) {
      TokenVerifyModel m = request.getResponseObject().getEntity();
      AndroidApplication.instance.setUserId(m.access_token);

      // loggedIn is set before the broadcast and before PushService starts, so both see the new
      // session.
      loginCallback.app.loggedIn = true;
      AppPreferences.getInstance().setLoginToken(m.access_token);

      Intent ni = new Intent("com.letv.tvos.gamecenter.login.success");
      LocalBroadcastManager.getInstance(AndroidApplication.instance).sendBroadcast(ni);
      Intent pushservice = new Intent(AndroidApplication.instance, PushService.class);
      AndroidApplication.instance.startService(pushservice);
    }
  }
}
