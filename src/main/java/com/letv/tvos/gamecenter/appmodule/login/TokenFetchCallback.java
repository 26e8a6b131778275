/*
 * Final step of the dialog login: it verifies the stored token and ends AuthActivity through the
 * activity held by AuthDialogCallback. A failure gives 12, a response with an entity gives 10, and
 * one without gives 19.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Intent;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class TokenFetchCallback implements OnNetworkCompleteListener<TokenVerifyModel> {
    final AuthDialogCallback dialogCallback;

    TokenFetchCallback(AuthDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<TokenVerifyModel> request, String responseString) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_KEY_FAILED_MSG", "获取用户Token失败");
        // Always 12 here, whatever the HTTP code; TokenVerifyCallback splits failures by code
        // instead.
        this.dialogCallback.activity.setResult(12, intent);
        this.dialogCallback.activity.finish();
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<TokenVerifyModel> request,
                                               String responseString) {
        if (request.getResponseObject().getEntity() != null) {
            Intent intent = new Intent();
            // The caller gets the raw response text, not the parsed entity.
            intent.putExtra("INTENT_EXTRA_KEY_RESULT_STRING", responseString);
            this.dialogCallback.activity.setResult(10, intent);
            this.dialogCallback.activity.finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("INTENT_EXTRA_KEY_FAILED_MSG", "获取用户Token失败");
            // 19 is also AuthDialogCallback's result when the dialog login itself fails, so the
            // caller sees the same code for both cases.
            this.dialogCallback.activity.setResult(19, intent);
            this.dialogCallback.activity.finish();
        }
    }

}
