/*
 * Handles the response to a raffle-chance request. It toasts the server's success message, or
 * shows the client error message once while the first-login hint flag is set.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener implements OnNetworkCompleteListener<RaffleChanceModel> {
	final HomePageFragment activity;

	RaffleChanceListener(HomePageFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String response) {
		// A null entity is ignored, as are network failures.
		RaffleChanceModel model = request.getResponseObject().getEntity();
		if (model != null) {
			if (model.success) {
				String succMsg = model.succMsg;
				// A message is shown only if it is non-null, not blank and not the literal text
				// "null" in any letter case.
				if (!(succMsg == null || "".equals(succMsg.trim()) || "null".equalsIgnoreCase(succMsg))) {
					activity.showToast(model.succMsg);
				}
			} else {
				if (!AppPreferences.getInstance().getFirstLoginDrawHint()) {
					return;
				}
				String errorMsg = model.errorMsgForClient;
				if (!(errorMsg == null || "".equals(errorMsg.trim()) || "null".equalsIgnoreCase(errorMsg))) {
					activity.showToast(model.errorMsgForClient);
				}
				// Clearing the flag makes every later unsuccessful response silent, whether or not
				// a message was shown this time.
				AppPreferences.getInstance().setFirstLoginDrawHint(false);
			}
		}
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String response) {
	}
}
