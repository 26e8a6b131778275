/*
 * Result callback of the in-app LoginDialog opened by MineClickListener. Only a successful login
 * acts: it marks the fragment as the user's own, reloads it and requests the first-login draw.
 * Cancel and failure do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class TokenVerifyCallback implements LoginCallback2 {
    
    final MineClickListener parent;
    
    TokenVerifyCallback(MineClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancelled() {
        // do nothing
    }

    @Override
    public void onLoginResult(boolean success, TokenVerifyModel userInfo) {
        if (success) {
            MineFragment.markSelf(parent.fragment, true);
            parent.fragment.loadData();
            MineFragment.requestFirstLoginDraw(parent.fragment);
        }
    }
}
