/*
 * Handles the token request made by startLoginWithListener on the AccountHelper path. With no
 * token, it adds an account with a null callback, so later results reach only the helper's status
 * listener. With a token, it saves the encrypted token and, when a network is available, starts a
 * verify request answered by TokenVerifyCallbackListener; otherwise it reports code 12.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.StringCipher;

final class LoginStepListener implements com.letv.tvos.gamecenter.application.account.TokenCallback {

    final Activity activity;
    final LoginStatusListener statusListener;
    final LoginHelper loginHelper;

    LoginStepListener(LoginHelper loginHelper, Activity activity, LoginStatusListener statusListener) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.statusListener = statusListener;
    }

    @Override public final void onTokenUnavailable() {
        // No LoginCallback exists in this flow, so null is passed on and the add-account listeners
        // skip it.
        loginHelper.addAccount2(activity, null);
    }

    @Override public final void onTokenReceived(String token) {
        String originToken = new StringCipher().encrypt(token);
        AppPreferences.getInstance().setSystemToken(originToken);

        ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;

        if (isConnected) {
            // If encryption throws, the empty string is what gets verified.
            String userId = "";
            try {
                userId = new StringCipher().encrypt(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The encrypted token is sent directly, which mirrors verifyToken with encrypted true
            // and a null callback.
            IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getTokenVerifyRequest(userId);
            request.setOnNetworkCompleteListener(new TokenVerifyCallbackListener(loginHelper, activity));
            request.start();
        } else {
            // The constructor's listener is called without a null check, so startLoginWithListener
            // needs a non-null one.
            statusListener.onResult(12, null);
        }
    }
}
