/*
 * Continues a delete-friend attempt that needed a login first. A completed login calls the
 * activity's static requestFirstLoginDraw hook, and a login error shows the register-failed toast.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class DeleteFriendLoginListener implements LoginStatusListener {
    final UserInfoDeleteFriendDialogListener parent;

    DeleteFriendLoginListener(UserInfoDeleteFriendDialogListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onResult(int code, String message) {
        // The code and message passed by the login flow are not used here.
        UserInfoActivity.requestFirstLoginDraw(this.parent.activity);
    }

    @Override
    public final void onError(int code, String message) {
        this.parent.activity.showToast(R.string.otherplayer_square_register_fail);
    }
}
