/*
 * When an account has been added on the other device branch, this callback requests the auth token
 * through AccountTokenHelper. The answer goes to an AddAccountFallbackTokenListener, which reads
 * the helper, activity and callback back from this object.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;

final class AddAccountFallbackCallback implements AccountManagerCallback<Bundle> {

    final LoginHelper loginHelper;
    final Activity          activity;
    final LoginCallback     callback;

    AddAccountFallbackCallback(LoginHelper loginHelper, Activity activity, LoginCallback callback) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run(AccountManagerFuture<Bundle> future) {
        com.letv.tvos.gamecenter.application.account.AccountTokenHelper.requestAuthToken(
                activity, new AddAccountFallbackTokenListener(this));
    }
}
