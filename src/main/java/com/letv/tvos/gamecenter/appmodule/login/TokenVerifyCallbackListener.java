/*
 * Handles the verify reply for flows that report through the helper's LoginStatusListener. A
 * failure with a parsed response reports the server's state code and message, and state code 0
 * first opens the account package's guide activity. A failure without a parsed response reports 12
 * for a non-200 HTTP code and 19 otherwise. A success with an entity saves the access token,
 * starts PushService, informs the status listener and sends a local login-success broadcast. The
 * status listener is read from the helper when the reply arrives and may be null.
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
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.util.EventReporter;
import com.letv.tvos.gamecenter.util.NetworkUtils;

final class TokenVerifyCallbackListener implements OnNetworkCompleteListener<TokenVerifyModel> {

    final  LoginHelper loginHelper;
    final Context       context;

    TokenVerifyCallbackListener(LoginHelper loginHelper, Context context) {
        this.loginHelper = loginHelper;
        this.context = context;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<TokenVerifyModel> request, String url) {
        // Three cases are checked in order: a parsed response, then a non-200 HTTP code, then a
        // 200 reply with no parsed response.
        if (request.getResponseObject() != null) {
            IResponse<TokenVerifyModel> response = request.getResponseObject();

            // Only code 0 has an extra step; every code, 0 included, is still passed to the status
            // listener below.
            switch (response.getStateCode()) {
                case 0:
                    Intent guideIntent = new Intent(Intent.ACTION_MAIN);

                    // A device that is not an Stv device gets the letv package's guide; any other
                    // device gets the stv package's guide.
                    if (!NetworkUtils.isStvDevice(context)) {
                        guideIntent.setClassName("com.letv.t2.account", "com.letv.t2.account.activity.AccountGuideActivity");
                    } else {
                        guideIntent.setClassName("com.stv.t2.account", "com.stv.t2.account.activity.AccountGuideActivity");
                    }
                    guideIntent.putExtra("status_code", 1);
                    // The intent carries no new-task flag; every caller in this package passes an
                    // Activity as the context.
                    context.startActivity(guideIntent);
                    break;
            }

            if (loginHelper.statusListener != null) {
                loginHelper.statusListener.onResult(response.getStateCode(), response.getMsg());
            }

        } else if (request.getHttpCode() != 200) {
            // With no parsed response, a non-200 HTTP code is reported as 12, the same code the
            // offline paths use.
            if (loginHelper.statusListener != null) {
                loginHelper.statusListener.onResult(12, null); // 服务端异常
            }
        } else {
            // A 200 reply that produced no response object is reported as 19.
            if (loginHelper.statusListener != null) {
                loginHelper.statusListener.onResult(19, null);
            }
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<TokenVerifyModel> request, String url) {
        // A success with a null entity does nothing: there is no status report and no broadcast.
        if (request.getResponseObject().getEntity() != null) {
            TokenVerifyModel model = request.getResponseObject().getEntity();
            // The access token is stored both as the application's user id and as the saved login
            // token.
            AndroidApplication.instance.setUserId(model.access_token);
            AppPreferences.getInstance().setLoginToken(model.access_token);

            Intent pushServiceIntent = new Intent(context, PushService.class);
            context.startService(pushServiceIntent);

            if (loginHelper.statusListener != null) {
                LoginStatusListener statusListener = loginHelper.statusListener;
                String             userId         = model.access_token;
                UserDetailInfoModel userInfo       = model.extra;
                // The status listener is told through onError with code 10 and the request URL as
                // its message. The LOGIN event is reported only when a status listener exists.
                statusListener.onError(10, url);
                EventReporter.reportEvent("LOGIN");
            }

            // This broadcast is sent whether or not a status listener is set, and
            // LocalBroadcastManager keeps it inside this process.
            Intent intent = new Intent("com.letv.tvos.gamecenter.login.success");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
