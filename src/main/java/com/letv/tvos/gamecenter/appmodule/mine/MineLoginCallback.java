/*
 * Login status callback whose error path marks the fragment as showing the user's own data,
 * reloads it and requests the first-login draw; the result path does nothing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class MineLoginCallback implements LoginStatusListener {
    
    final MineFragment fragment;

    MineLoginCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int failedStatus, String failedMsg) {
        MineFragment.markSelf(fragment, true);
        fragment.loadData();
        MineFragment.requestFirstLoginDraw(fragment);
    }

    @Override
    public void onResult(int successStatus, String successMsg) {
        // do nothing
    }
}
