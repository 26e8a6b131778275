/*
 * Handles the token request that startLogin makes through AccountHelper. When no token exists, it
 * calls addAccount2 with the same callback, so that flow reports to the same caller. When a token
 * arrives, it saves the token encrypted and either verifies it through verifyToken or, with no
 * usable network, reports code 12.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.util.StringCipher;

final class RetryLoginListener implements com.letv.tvos.gamecenter.application.account.TokenCallback {

    final LoginHelper loginHelper;
    final Activity    activity;
    final LoginCallback callback;

    RetryLoginListener(LoginHelper loginHelper, Activity activity, LoginCallback callback) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onTokenUnavailable() {
        // Passing the callback on means the add-account listeners report to the same caller.
        loginHelper.addAccount2(activity, callback);
    }

    @Override
    public final void onTokenReceived(String userId) {
        // userId is the received token; only its encrypted form goes into preferences.
        String originToken = new StringCipher().encrypt(userId);
        AppPreferences.getInstance().setSystemToken(originToken);

        ConnectivityManager manager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;

        if (isConnected) {
            // Because encrypted is true, verifyToken encrypts the token before the request and
            // sends replies to TokenVerifyListener when the callback is not null.
            loginHelper.verifyToken(activity, userId, callback, true);
        } else {
            // When offline, both receivers get code 12, as after adding an account.
            if (loginHelper.statusListener != null) {
                loginHelper.statusListener.onResult(12, null);
            }
            if (callback != null) {
                callback.onError(12, "网络错误");
            }
        }
    }
}
