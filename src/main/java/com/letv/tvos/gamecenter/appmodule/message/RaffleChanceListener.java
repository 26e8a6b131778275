/*
 * Handles a raffle-chance response for MessageActivity by toasting the server's success message,
 * or its client error message while the first-login hint preference is set. A network failure is
 * ignored.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener implements OnNetworkCompleteListener<RaffleChanceModel> {
    final MessageActivity activity;

    RaffleChanceListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String failedMsg) {
        RaffleChanceModel raffleModel = (RaffleChanceModel) request.getResponseObject().getEntity();
        if (raffleModel != null) {
            if (raffleModel.success) {
                String succMsg = raffleModel.succMsg;
                // A message shows only if it is non-null, non-blank and not the literal "null" in
                // any case.
                if (!(succMsg == null || "".equals(succMsg.trim()) || "null".equalsIgnoreCase(succMsg))) {
                    this.activity.showToast(raffleModel.succMsg);
                }
            } else if (AppPreferences.getInstance().getFirstLoginDrawHint()) {
                String errorMsg = raffleModel.errorMsgForClient;
                if (!(errorMsg == null || "".equals(errorMsg.trim()) || "null".equalsIgnoreCase(errorMsg))) {
                    this.activity.showToast(raffleModel.errorMsgForClient);
                }
                AppPreferences.getInstance().setFirstLoginDrawHint(false);
            }
        }
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String failedMsg) {
    }
}
