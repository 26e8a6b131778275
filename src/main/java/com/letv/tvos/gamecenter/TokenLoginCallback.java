/*
 * Starts login once a system token secret arrives. The secret is encrypted with StringCipher,
 * saved as the system token and sent in a token verify request, and TokenVerifyListener handles
 * the result. The steps match AutoLoginCallback; only the listener differs, so only the success
 * broadcast differs.
 */
package com.letv.tvos.gamecenter;

import com.letv.tvos.gamecenter.application.account.TokenCallback;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.StringCipher;

final class TokenLoginCallback implements TokenCallback {
  // Fields

  final AndroidApplication app;

  // -- Constructors

  TokenLoginCallback(AndroidApplication app) {
    this.app = app;
  }

  // -- com.letv.tvos.gamecenter.application.account.TokenCallback Methods

  @Override
  public final void onTokenUnavailable() {
    // No implementation.
  }

  @Override
  public final void onTokenReceived(String app_sercet) {
    // The encrypted value is both stored and sent; the raw secret is not kept by this method.
    String app_mac = new StringCipher().encrypt(app_sercet);
    AppPreferences.getInstance().setSystemToken(app_mac);
    IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getTokenVerifyRequest(app_mac);
    request.setOnNetworkCompleteListener(new TokenVerifyListener(this));
    request.start();
  }
}
