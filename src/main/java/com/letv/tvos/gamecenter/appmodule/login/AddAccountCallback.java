/*
 * Once an account has been added, this callback asks AccountHelper for an auth token again with
 * the same activity. The answer goes to an AddAccountTokenListener, which reaches the helper and
 * callback through this object.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;

final class AddAccountCallback implements AccountManagerCallback<Bundle> {

    final LoginHelper loginHelper;
    final Activity activity;
    final LoginCallback callback;

    AddAccountCallback(LoginHelper loginHelper, Activity activity, LoginCallback callback) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run(AccountManagerFuture<Bundle> future) {
        com.letv.tvos.gamecenter.application.account.AccountHelper.requestAuthToken(
                activity, new AddAccountTokenListener(this));
    }
}
