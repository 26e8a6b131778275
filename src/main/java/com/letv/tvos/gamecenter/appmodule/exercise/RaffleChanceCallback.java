/*
 * Shows the outcome of the first-login raffle request; network failures are ignored. On a
 * successful draw, it toasts succMsg unless the message is null, blank or the literal text "null".
 * On a failed draw, it toasts errorMsgForClient only while the stored first-login-draw hint flag
 * is set, and then clears the flag, so later failures stay silent.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceCallback implements OnNetworkCompleteListener<RaffleChanceModel> {
    final ExerciseFragment fragment;

    RaffleChanceCallback(ExerciseFragment exerciseFragment) {
        this.fragment = exerciseFragment;
    }

    @Override // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String error) {
    }

    @Override // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String error) {
        RaffleChanceModel returnedEntity = request.getResponseObject().getEntity();
        if (returnedEntity != null) {
            if (returnedEntity.success) {
                String succMsg = returnedEntity.succMsg;
                if (!(succMsg == null || "".equals(succMsg.trim()) || "null".equalsIgnoreCase(succMsg))) {
                    this.fragment.showToast(returnedEntity.succMsg);
                    return;
                }
                return;
            }
            AppPreferences.getInstance();
            // The failure message is shown only once
            if (AppPreferences.getFirstLoginDrawHint()) {
                String errorMsgForClient = returnedEntity.errorMsgForClient;
                if (!(errorMsgForClient == null || "".equals(errorMsgForClient.trim()) || "null".equalsIgnoreCase(errorMsgForClient))) {
                    this.fragment.showToast(returnedEntity.errorMsgForClient);
                }
                AppPreferences.getInstance();
                // Cleared even when no message was shown, so a blank first error still uses up the
                // hint.
                AppPreferences.setFirstLoginDrawHint(false);
            }
        }
    }
}
