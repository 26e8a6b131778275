/*
 * Handles the token answer that follows an add-account request on the AccountTokenHelper path. A
 * missing token is reported as code 11 with the user-abandoned message. A received token is saved
 * in encrypted form and is then verified online, or reported as code 12 when no usable network is
 * found. Both the helper's status listener and the login callback may be null, so each is checked
 * before it is told.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.util.StringCipher;

final class AddAccountFallbackTokenListener implements com.letv.tvos.gamecenter.application.account.TokenListener {

    final  AddAccountFallbackCallback accountCallback;

    AddAccountFallbackTokenListener(AddAccountFallbackCallback accountCallback) {
        this.accountCallback = accountCallback;
    }

    @Override
    public final void onTokenUnavailable() {
        // Both receivers get the same code, so a status-listener flow and a callback flow both end
        // here.
        if (accountCallback.loginHelper.statusListener != null) {
            accountCallback.loginHelper.statusListener.onResult(11, null);
        }
        if (accountCallback.callback != null) {
            accountCallback.callback.onError(11, "用户放弃");
        }

    }

    @Override
    public final void onTokenReceived(String token) {
        // The stored system token is the encrypted form, but the raw token is what goes on to
        // verifyToken.
        String originToken = new StringCipher().encrypt(token);
        AppPreferences.getInstance().setSystemToken(originToken);

        ConnectivityManager manager = (ConnectivityManager)accountCallback.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // A null active network, or one that is not available, counts as offline.
        boolean isConnected = activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;
        if (isConnected) {
            // Passing true makes verifyToken encrypt the raw token itself before it builds the
            // request.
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
