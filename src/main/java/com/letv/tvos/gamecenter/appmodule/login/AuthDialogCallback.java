/*
 * Turns LoginDialog's outcome into AuthActivity's result. Cancel ends with 11 and a false login
 * result with 19. A true one first verifies the now-stored user token and leaves the final result
 * to TokenFetchCallback.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Intent;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class AuthDialogCallback implements LoginCallback2 {

    /**
     * Package-visible, so TokenFetchCallback can set the result on and finish the same activity.
     */
    final AuthActivity activity;

    AuthDialogCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelled() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_KEY_FAILED_MSG", "用户取消");
        this.activity.setResult(11, intent);
        this.activity.finish();
    }

    @Override
    public final void onLoginResult(boolean errorCode,
                                    TokenVerifyModel result) {
        if (errorCode) {
            IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getTokenVerifyRequest(AndroidApplication.instance.getUserToken());
            request.setOnNetworkCompleteListener(new TokenFetchCallback(this));
            request.start();
        } else {
            Intent intent = new Intent();
            intent.putExtra("INTENT_EXTRA_KEY_FAILED_MSG", "获取用户Token失败");
            this.activity.setResult(19, intent);
            this.activity.finish();
        }
    }
}
