package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginCallback;

/**
 * Only a failure has an effect, a toast; success does nothing here.
 */
final class UserInfoRegisterListener implements LoginCallback {
    final UserInfoActivity activity;

    UserInfoRegisterListener(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoginSuccess(int code, String message) {
    }

    @Override
    public final void onLoginFailed(int code, String message) {
        this.activity.showToast(R.string.otherplayer_square_register_fail);
    }
}
