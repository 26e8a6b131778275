/*
 * Callback for the LoginDialog login path of MineFragment2. After a successful token check it
 * refreshes the page and requests the first-login draw, the same steps LoginResultListener takes.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class LoginVerifyListener implements LoginCallback2 {

    private final MineFragment2 fragment;

    LoginVerifyListener(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginResult(boolean success, TokenVerifyModel model) {
        // A failed verification, like onCancelled, leaves the page as it is, so the logged-out
        // tiles stay on screen.
        if (success) {
            fragment.loadMineData();
            IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstLoginDrawRequest();
            HttpRequestManager.getInstance().start(request, new RaffleChanceListener2(fragment));
        }
    }

    @Override
    public void onCancelled() {
    }
}
