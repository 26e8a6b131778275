/*
 * Login status callback that MineFragment2 passes to the newer login flow. It reacts only in
 * onError and leaves onResult without action.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class LoginResultListener implements LoginStatusListener {

    private final MineFragment2 fragment;

    LoginResultListener(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg) {

    }

    @Override
    public void onError(int errorCode, String msg) {
        // Reloads the mine page first, then sends the first-login draw request;
        // RaffleChanceListener2 turns the reply into an optional toast on the same fragment.
        fragment.loadMineData();
        IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(request, new RaffleChanceListener2(fragment));
    }
}
