/*
 * Token verification listener for the user info screen whose cancel and result callbacks both do
 * nothing, so neither outcome changes the activity.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class UserInfoTokenListener implements LoginCallback2 {
    final UserInfoActivity activity;

    UserInfoTokenListener(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onLoginResult(boolean success, TokenVerifyModel model) {
    }
}
