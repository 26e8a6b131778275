package com.letv.tvos.gamecenter.appmodule.login;

import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

/**
 * Bridges LoginDialog's LoginCallback2 to a LoginCallback. callback is called without a null
 * check, so it must be non-null.
 */
final class LoginResultAdapter implements LoginCallback2 {

    final LoginHelper loginHelper;
    final LoginCallback callback;


    LoginResultAdapter(LoginHelper loginHelper, LoginCallback callback) {

        this.loginHelper = loginHelper;

        this.callback = callback;
    }

    @Override
    public final void onCancelled() {
        // Closing the dialog maps to code 11, the same cancel code the account flows use.
        callback.onError(11, "用户放弃");
    }

    @Override
    public final void onLoginResult(boolean loginSuccess, TokenVerifyModel model) {
        // A failure keeps the dialog open for another try; only a success ends the flow.
        if (loginSuccess)
            callback.onSuccess(model);
    }
}
