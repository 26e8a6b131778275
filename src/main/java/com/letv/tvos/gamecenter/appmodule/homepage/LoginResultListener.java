/*
 * Reacts to the outcome of a login started from the home page. On a result, onResult shows the
 * login-success toast and then asks the fragment for the first-login draw; onError does nothing.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class LoginResultListener implements LoginStatusListener {
	final HomePageFragment activity;

	LoginResultListener(HomePageFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(int errcode, String msg) {
		activity.showToast(activity.getResources().getString(R.string.login_success));
		HomePageFragment.requestFirstLoginDraw(activity);
	}

	@Override
	public final void onError(int errcode, String msg) {
	}
}
