/*
 * Login status listener for the user info screen that reacts only to errors, by showing the
 * register-failed toast; a successful result takes no action here.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class UserInfoRegisterListener implements LoginStatusListener {
    final UserInfoActivity activity;

    UserInfoRegisterListener(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(int code, String message) {
    }

    @Override
    public final void onError(int code, String message) {
        this.activity.showToast(R.string.otherplayer_square_register_fail);
    }
}
