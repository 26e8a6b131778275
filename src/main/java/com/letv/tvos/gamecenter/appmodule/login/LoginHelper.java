/*
 * Starts a login and chooses which token path to take. startLogin verifies a logged-in user's
 * stored token, asks a system account helper on devices that have an account package, or else
 * opens LoginDialog. startLoginWithListener asks for a token but reports through a
 * LoginStatusListener. Received tokens are checked by a token-verify request. When no token
 * exists, the flow falls back to addAccount2, whose callback requests the token again.
 * statusListener is kept on the helper so listeners created later can reach it.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.NetworkUtils;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.StringCipher;

public final class LoginHelper {

    /**
     * Written in this class only by startLoginWithListener; every listener reads it through the
     * helper and checks it for null first, since callback-based flows may run without it.
     */
    LoginStatusListener statusListener;

    // When encrypted is set, the token is run through StringCipher before it is verified.
    final void verifyToken(Context context, String userId, LoginCallback callback, boolean encrypted) {
        // Callers pass a token here: the stored user token, or one received from an account
        // helper.
        if (encrypted) {
            try {
                userId = new StringCipher().encrypt(userId);
            } catch (Exception e) {
                e.printStackTrace();
                // A cipher failure does not stop the call; the request is still built and sent
                // with an empty value.
                userId = "";
            }
        }

        IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getTokenVerifyRequest(userId);
        // Without a callback (the status-listener flow after adding an account) the status listener hears.
        request.setOnNetworkCompleteListener(callback != null ? new TokenVerifyListener(this, context, callback)
                : new TokenVerifyCallbackListener(this, context));
        request.start();
    }

    final void addAccount2(Activity activity, LoginCallback callback) {
        // Both branches add an account of type com.letv with token type AuthToken and the activity
        // for any UI. No features, options or handler are given. The branches differ only in the
        // completion callback, which fixes the token helper used afterwards.
        if (!NetworkUtils.isStvDevice(activity)) {
            AccountManagerCallback<Bundle> accountCallback = new AddAccountCallback(this, activity, callback);
            AccountManager.get(activity)
                          .addAccount("com.letv",
                                      "AuthToken",
                                      null /*requiredFeatures*/,
                                      null /*optionsBundle*/,
                                      activity,
                                      accountCallback,
                                      null /*handler*/);
        } else {
            AccountManagerCallback<Bundle> accountCallback = new AddAccountFallbackCallback(
                    this, activity, callback);
            AccountManager.get(activity)
                          .addAccount("com.letv",
                                      "AuthToken",
                                      null /*requiredFeatures*/,
                                      null /*optionsBundle*/,
                                      activity,
                                      accountCallback,
                                      null /*handler*/);
        }
    }

    public final void startLogin(final Activity activity, final LoginCallback callback) {
        // A logged-in user's stored token is verified as it is, with encrypted false, and no
        // account service is asked.
        if (AndroidApplication.instance.isLoggedIn()) {
            verifyToken(activity, AndroidApplication.instance.getUserToken(), callback, false);
        } else if (AppConfigHelper.isLetvDevice(activity) && (PackageUtils.isPackageInstalled(activity, "com.letv.t2.account") || PackageUtils
                .isPackageInstalled(activity, "com.stv.t2.account"))) {
            // This device check chooses which helper and listener pair asks for the token. In
            // either case, a missing token leads to addAccount2 with the same callback.
            if (NetworkUtils.isStvDevice(activity)) {
                com.letv.tvos.gamecenter.application.account.AccountHelper.requestAuthToken(
                        activity, new RetryLoginListener(this, activity, callback));
            } else {
                com.letv.tvos.gamecenter.application.account.AccountTokenHelper.requestAuthToken(
                        activity, new RetryLoginFallbackListener(this, activity, callback));
            }
        } else {
            // When neither of the checks above applies, the dialog takes over, and
            // LoginResultAdapter passes its outcome to the callback.
            new LoginDialog(activity, new LoginResultAdapter(this, callback)).show();
        }
    }

    public final void startLoginWithListener(final Activity activity, LoginStatusListener statusListener) {
        // This is stored before the request starts so that listeners created later, such as
        // TokenVerifyCallbackListener, can report to it through the helper.
        this.statusListener = statusListener;
        if (!NetworkUtils.isStvDevice(activity)) {
            // The status listener is also handed straight to the step listener, which uses its own
            // copy for the offline case.
            com.letv.tvos.gamecenter.application.account.AccountHelper.requestAuthToken(
                    activity, new LoginStepListener(this, activity, statusListener));
        } else {
            com.letv.tvos.gamecenter.application.account.AccountTokenHelper.requestAuthToken(
                    activity, new LoginStepFallbackListener(this, activity, statusListener));
        }
    }
}
