/*
 * Shows the outcome of a raffle-chance request as a toast. On success it shows succMsg. On failure
 * it shows errorMsgForClient only while the first-login draw hint preference is set, and then
 * clears that preference. A network failure or a null entity shows nothing.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener implements OnNetworkCompleteListener<RaffleChanceModel> {
    final OtherPlayerGridviewActivity activity;

    RaffleChanceListener(OtherPlayerGridviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String errorMessage) {
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String errorMessage) {
        RaffleChanceModel response = request.getResponseObject().getEntity();
        if (response != null) {
            if (response.success) {
                String msg = response.succMsg;
                // A null message, one that is blank after trimming, or the word null in any case
                // counts as empty, so "NULL" and "  " show nothing; " null" is not trimmed first
                // and is shown.
                boolean isMsgEmpty = msg == null || "".equals(msg.trim()) || "null".equalsIgnoreCase(msg);
                if (!isMsgEmpty) {
                    this.activity.showToast(response.succMsg);
                }
            } else if (AppPreferences.getInstance().getFirstLoginDrawHint()) {
                // The failure hint is shown only once
                String msg = response.errorMsgForClient;
                boolean isMsgEmpty = msg == null || "".equals(msg.trim()) || "null".equalsIgnoreCase(msg);
                if (!isMsgEmpty) {
                    this.activity.showToast(response.errorMsgForClient);
                }
                // The hint is cleared even when the message was empty, so no later failure shows a
                // toast.
                AppPreferences.getInstance().setFirstLoginDrawHint(false);
            }
        }
    }
}
