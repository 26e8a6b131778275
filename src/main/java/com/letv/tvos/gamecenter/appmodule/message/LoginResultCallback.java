/*
 * Receives the outcome of the login dialog opened for an activity-notice message. Only a finished
 * login goes on to request the first-login draw and show that message's notice, and cancelling
 * does nothing.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class LoginResultCallback implements LoginCallback2 {
	final MessageItemClickListener parent;

	LoginResultCallback(MessageItemClickListener messageItemClickListener) {
		this.parent = messageItemClickListener;
	}

	@Override
	public final void onLoginResult(boolean loginDone, TokenVerifyModel tokenVerifyModel) {
		if (loginDone) {
			MessageActivity.requestFirstLoginDraw(parent.holder.activity);
			MessageActivity.showActivityNotice(parent.holder.activity, parent.item);
		}
	}

	@Override
	public final void onCancelled() {
	}
}
