/*
 * Handles the token request that startLogin makes through AccountTokenHelper. With no token, it
 * falls back to adding an account and passes the same callback, so that flow ends at the same
 * receiver. With a token, it saves the encrypted form and, when a network is available, verifies
 * through verifyToken; otherwise it reports code 12.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.util.StringCipher;

final class RetryLoginFallbackListener implements com.letv.tvos.gamecenter.application.account.TokenListener {
    final Activity                             activity;
    final LoginHelper                          loginHelper;
    final LoginCallback                        callback;

    RetryLoginFallbackListener(LoginHelper loginHelper, Activity activity, LoginCallback callback) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override public final void onTokenUnavailable() {
        // The callback carries over into whichever add-account callback addAccount2 chooses for
        // the device.
        loginHelper.addAccount2(activity, callback);
    }

    /**
     * The argument named userId holds the received token. It is saved encrypted and passed raw to
     * verifyToken, which encrypts it again because encrypted is true.
     */
    @Override public final void onTokenReceived(String userId) {
        String originToken = new StringCipher().encrypt(userId);
        AppPreferences.getInstance().setSystemToken(originToken);

        ConnectivityManager manager = (ConnectivityManager)activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // Without an active network that reports itself available, the offline branch runs.
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;

        if (isConnected) {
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
