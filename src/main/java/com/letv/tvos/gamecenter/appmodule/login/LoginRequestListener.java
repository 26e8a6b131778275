/*
 * Receives the result of the login request started from LoginDialog, and on both paths first
 * dismisses the loading fragment. A failure with a nonzero HTTP code shows a credentials error and
 * reports false to the callback. A code of zero shows only a network error and leaves the login
 * dialog open. Success stores the access token as user id and login token, reports it to the
 * callback, starts PushService, records a LOGIN event, sends a local login-success broadcast, then
 * dismisses the login dialog.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.util.EventReporter;
import com.letv.tvos.gamecenter.widget.LoadingDialogFragment;

final class LoginRequestListener implements OnNetworkCompleteListener<TokenVerifyModel> {

	/**
	 * Its activity and callback fields are read directly.
	 */
	final LoginDialog dialog;
	final LoadingDialogFragment loadingDialog;

	LoginRequestListener(final LoginDialog dialog, final LoadingDialogFragment loadingDialog) {

		this.dialog = dialog;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public final void onNetworkCompleteFailed(final IRequest<TokenVerifyModel> request, final String message) {
		loadingDialog.dismiss();
        if (request.getHttpCode() != 0) {
            Toast.makeText(dialog.activity, R.string.incorrect_username_or_password, Toast.LENGTH_SHORT).show();
            if (dialog.callback != null)
    			dialog.callback.onLoginResult(false, null);
        } else {
            Toast.makeText(dialog.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public final void onNetworkCompleteSuccess(final IRequest<TokenVerifyModel> request, final String message) {

		loadingDialog.dismiss();

		Toast.makeText(dialog.activity, R.string.login_success, Toast.LENGTH_SHORT).show();
		// With no entity the success toast and the dismissal still happen, but nothing is stored,
		// reported or broadcast.
		if (request.getResponseObject().getEntity() != null) {

			AndroidApplication.instance.setUserId(request.getResponseObject().getEntity().access_token);
			AppPreferences.getInstance();
			AppPreferences.setLoginToken(request.getResponseObject().getEntity().access_token);

			if (dialog.callback != null)
				dialog.callback.onLoginResult(true, request.getResponseObject().getEntity());

            Intent push = new Intent(dialog.activity, PushService.class);
            dialog.activity.startService(push);
            EventReporter.reportEvent("LOGIN");

            Intent accountSuccessIntent = new Intent("com.letv.tvos.gamecenter.login.success");
            LocalBroadcastManager.getInstance(dialog.activity).sendBroadcast(accountSuccessIntent);
        }

        // Dismissal is guarded so that an exception there is printed instead of escaping the
        // network callback.
        try {
            dialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

	}

}
