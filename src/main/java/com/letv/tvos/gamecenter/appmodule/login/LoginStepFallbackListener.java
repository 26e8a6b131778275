/*
 * Handles the token request made by startLoginWithListener on the AccountTokenHelper path. A
 * missing token starts addAccount2 with no callback, so that flow reports only through the
 * helper's status listener. A received token is saved in encrypted form. When online, it is sent
 * in a verify request whose reply goes to TokenVerifyCallbackListener; when offline, the status
 * listener gets code 12.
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

final class LoginStepFallbackListener implements com.letv.tvos.gamecenter.application.account.TokenListener {

    final Activity              activity;
    final LoginStatusListener   statusListener;
    final LoginHelper loginHelper;

    LoginStepFallbackListener(LoginHelper loginHelper, Activity activity, LoginStatusListener statusListener) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.statusListener = statusListener;
    }

    @Override public final void onTokenUnavailable() {
        // The null callback keeps every later result on the status-listener route.
        loginHelper.addAccount2(activity, null);
    }

    @Override
    public final void onTokenReceived(String token) {
        String originToken = new StringCipher().encrypt(token);
        AppPreferences.getInstance().setSystemToken(originToken);

        ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;

        if (isConnected) {
            // This stays empty if encryption throws, and the request is still sent with the empty
            // value.
            String userId = "";
            try {
                userId = new StringCipher().encrypt(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The request is built here instead of through verifyToken, but with the same
            // encryption and the same status-listener reply handler that verifyToken picks when
            // the callback is null.
            IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getTokenVerifyRequest(userId);
            request.setOnNetworkCompleteListener(new TokenVerifyCallbackListener(loginHelper, activity));
            request.start();
        } else {
            // This uses the listener passed to the constructor, not the one on the helper, and
            // calls it with no null check, so a null listener would throw here.
            statusListener.onResult(12, null);
        }
    }
}
