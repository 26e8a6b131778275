/*
 * Records the outcome of the splash update check on SplashActivity, and closes the splash if the
 * display time has already ended.
 */
package com.letv.tvos.gamecenter;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;

final class SplashUpdateListener implements
		OnNetworkCompleteListener<UpdateInfo> {

	final SplashActivity activity;

	SplashUpdateListener(SplashActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<UpdateInfo> request,
			String requestUrl) {

		UpdateInfo updateInfo = request.getResponseObject().getEntity();
		if (updateInfo != null) {
			activity.updateInfo = updateInfo;
			// SHOW_LOGO + 1 is 2, which makes the close step open the update screen instead of the
			// main screen.
			activity.splashState = activity.SHOW_LOGO + 1;
			activity.updateTime = System.currentTimeMillis();
		}

		activity.updateDone = true;

		if (activity.splashTimeUp) {
			activity.splashHandler.sendEmptyMessage(activity.CLOSE_SPLASH);
		}
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<UpdateInfo> request,
			String errorInfo) {

		activity.updateTime = System.currentTimeMillis();
		// A failed check still counts as done, so the splash does not wait on it; splashState
		// keeps its previous value.
		activity.updateDone = true;

		if (activity.splashTimeUp) {
			activity.splashHandler.sendEmptyMessage(activity.CLOSE_SPLASH);
		}
	}
}
