/*
 * Handles the response to Auth43RdActivity's own form login. A failure only toasts and leaves the
 * form up. A response with a token entity saves its access token and hands the entity to the
 * activity's onSuccess, which broadcasts it to the waiting client.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class ThirdLoginCallback implements OnNetworkCompleteListener<TokenVerifyModel> {
    final Auth43RdActivity activity;

    ThirdLoginCallback(Auth43RdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<TokenVerifyModel> request, String responseString) {
        // Any non-zero HTTP code, for example 401, shows the wrong-credentials text; a code of 0
        // shows the network error text.
        if (request.getHttpCode() != 0)
            Toast.makeText(this.activity, R.string.incorrect_username_or_password, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<TokenVerifyModel> request,
                                               String responseString) {
        if (request.getResponseObject().getEntity() != null) {
            // The access token is stored twice, as the app's user id and as the saved login token,
            // before onSuccess sends the result.
            AndroidApplication.instance
                    .setUserId(((TokenVerifyModel) request.getResponseObject()
                            .getEntity()).access_token);
            AppPreferences.getInstance().setLoginToken(
                    ((TokenVerifyModel) request.getResponseObject().getEntity()).access_token);
            this.activity
                    .onSuccess((TokenVerifyModel) request.getResponseObject()
                            .getEntity());
            if ("登陆成功" != null && !"".equals("登陆成功".trim())
                    && !"null".equalsIgnoreCase("登陆成功"))
                Toast.makeText(this.activity, "登陆成功", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            // Without an entity nothing is broadcast and the screen stays open, so the client's
            // callback keeps waiting.
            if ("发生了不可预知的错误" != null && !"".equals("发生了不可预知的错误".trim())
                    && !"null".equalsIgnoreCase("发生了不可预知的错误"))
                Toast.makeText(this.activity, "发生了不可预知的错误", Toast.LENGTH_SHORT).show();
        }
    }
}
