/*
 * Handles the verify reply for flows that end in a LoginCallback. Failures are mapped as in the
 * status-listener handler: a parsed response passes its state code and message on, and code 0
 * first opens the account guide. Otherwise, a non-200 HTTP code gives 12 and anything else gives
 * 19, each with a fixed message. A success with an entity saves the access token, starts
 * PushService, sends a login-success broadcast, reports the LOGIN event and passes the model to
 * the callback. verifyToken picks this class only when a callback is given, yet each use still
 * checks for null.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.IResponse;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.util.EventReporter;
import com.letv.tvos.gamecenter.util.NetworkUtils;

final class TokenVerifyListener implements OnNetworkCompleteListener<TokenVerifyModel> {

    final  LoginHelper loginHelper;
    final Context       context;
    final LoginCallback callback;

    TokenVerifyListener(LoginHelper loginHelper, Context context, LoginCallback callback) {
        this.loginHelper = loginHelper;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<TokenVerifyModel> request, String url) {
        if (request.getResponseObject() != null) {
            IResponse<TokenVerifyModel> response = request.getResponseObject();
            // Code 0 opens the guide activity from the letv or stv account package and is then
            // reported like any other code.
            switch (response.getStateCode()) {
                case 0:
                    Intent guideIntent = new Intent(Intent.ACTION_MAIN);
                    if (!NetworkUtils.isStvDevice(context)) {
                        guideIntent.setClassName("com.letv.t2.account", "com.letv.t2.account.activity.AccountGuideActivity");
                    } else {
                        guideIntent.setClassName("com.stv.t2.account", "com.stv.t2.account.activity.AccountGuideActivity");
                    }
                    guideIntent.putExtra("status_code", 1);
                    // No new-task flag is added, so this relies on the context being an Activity,
                    // which every caller of verifyToken here supplies.
                    context.startActivity(guideIntent);
                    break;
            }

            if (callback != null) {
                callback.onError(response.getStateCode(), response.getMsg());
            }

        } else if (request.getHttpCode() != 200) {
            // A missing response object with a non-200 HTTP code becomes 12, the same code the
            // token listeners use when offline.
            if (callback != null) {
                callback.onError(12, "网络错误或服务器错误");
            }
        } else {
            // A 200 reply without a parsed response falls through to 19 with a fixed message.
            if (callback != null) {
                callback.onError(19, "只有上帝知道到底发生了什么");
            }
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<TokenVerifyModel> request, String url) {
        // A null entity ends the call silently, so the callback gets neither success nor error.
        if (request.getResponseObject().getEntity() != null) {
            TokenVerifyModel model = request.getResponseObject().getEntity();
            AndroidApplication.instance.setUserId(model.access_token);

            // The login token is saved before the broadcast and the callback, so both of them run
            // after it is stored.
            AppPreferences.getInstance().setLoginToken(model.access_token);

            Intent pushServiceIntent = new Intent(context, PushService.class);
            context.startService(pushServiceIntent);

            Intent intent = new Intent("com.letv.tvos.gamecenter.login.success");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            // Unlike the status-listener handler, this reports LOGIN on every success with an
            // entity, even when the callback is null.
            EventReporter.reportEvent("LOGIN");

            if (callback != null) {
                callback.onSuccess(model);
            }
        }
    }
}
