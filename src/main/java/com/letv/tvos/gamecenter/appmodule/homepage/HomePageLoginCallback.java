/*
 * Login dialog callback for the home page: a successful result triggers the first-login draw
 * request for the fragment, while a failed result or a cancel does nothing.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class HomePageLoginCallback implements LoginCallback2 {
    final HomePageFragment fragment;

    HomePageLoginCallback(final HomePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onLoginResult(final boolean success, final TokenVerifyModel model) {
        if(success) {
        	// 登录成功后获取用户抽奖机会
            HomePageFragment.requestFirstLoginDraw(this.fragment);
        }
    }
}
