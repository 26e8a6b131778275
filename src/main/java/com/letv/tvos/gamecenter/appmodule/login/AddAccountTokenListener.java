/*
 * Handles the token answer that follows an add-account request on the AccountHelper path. Without
 * a token, code 11 and the user-abandoned message go out. With a token, its encrypted form is
 * saved as the system token, and the raw token is verified when a network is available; otherwise
 * code 12 and a network-error message go out. The status listener and callback are both optional
 * and are each checked for null.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.util.StringCipher;

final class AddAccountTokenListener implements com.letv.tvos.gamecenter.application.account.TokenCallback {

    final AddAccountCallback accountCallback;

    AddAccountTokenListener(AddAccountCallback accountCallback) {
        this.accountCallback = accountCallback;
    }

    @Override
    public final void onTokenUnavailable() {
        // This path ends here for both kinds of caller, so each receiver that is set hears code
        // 11.
        if (accountCallback.loginHelper.statusListener != null) {
            accountCallback.loginHelper.statusListener.onResult(
                    11, null);
        }
        if (accountCallback.callback != null) {
            accountCallback.callback.onError(11, "用户放弃");
        }
    }

    @Override
    public final void onTokenReceived(String token) {
        // Only the encrypted copy is persisted, while the unencrypted token continues to
        // verification.
        String originToken = new StringCipher().encrypt(token);
        AppPreferences.getInstance().setSystemToken(originToken);

        ConnectivityManager manager = (ConnectivityManager)accountCallback.activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // There must be an active network that reports itself available, or this counts as
        // offline.
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;

        if (isConnected) {
            // With true, verifyToken applies StringCipher to the token, so the request never
            // carries the raw value.
            accountCallback.loginHelper.verifyToken(
                    accountCallback.activity, token, accountCallback.callback, true);
        } else {
            if (accountCallback.loginHelper.statusListener != null) {
                accountCallback.loginHelper.statusListener.onResult(12, null);
            }
            if (accountCallback.callback != null) {
                accountCallback.callback.onError(12, "网络错误");
            }
        }
    }
}
