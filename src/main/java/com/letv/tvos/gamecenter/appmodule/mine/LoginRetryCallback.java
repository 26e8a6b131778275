/*
 * Login callback used after a medals request fails for the user's own data: only the error
 * callback acts, restarting the medal list from page 0 and reloading user info.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class LoginRetryCallback implements LoginStatusListener {
    
    final MedalsRequestListener owner;

    LoginRetryCallback(MedalsRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result, String letvUserInfoJson) {
        //do nothing
    }

    @Override
    public void onError(int errorType, String response) {
        owner.activity.loadMedalPage(0);
        owner.activity.loadUserInfo();
    }
}
