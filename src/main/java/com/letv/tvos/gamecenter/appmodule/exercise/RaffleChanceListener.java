/*
 * Reads the first-login draw chance response requested by LoginResultListener and only shows
 * toasts; a failed request is ignored. A granted chance shows succMsg. A refused one shows
 * errorMsgForClient only while the stored first-login hint preference is true, and then clears
 * that preference, so later refusals stay silent. A message that is blank or the text "null", or a
 * fragment without an activity, shows nothing.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.widget.Toast;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener implements OnNetworkCompleteListener<RaffleChanceModel> {
    final ExerciseDialogFragment exerciseFragment;

    RaffleChanceListener(ExerciseDialogFragment exerciseFragment) {
        this.exerciseFragment = exerciseFragment;
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String result) {

    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String result) {

        // A null entity ends handling with nothing shown.
        RaffleChanceModel model = request.getResponseObject().getEntity();
        if (model != null) {
            if (model.success) {
                String succMsg = model.succMsg;
                if (!(succMsg == null || "".equals(succMsg.trim()) || "null".equalsIgnoreCase(succMsg))
                        && exerciseFragment.getActivity() != null) {
                    Toast.makeText(exerciseFragment.getActivity(), model.succMsg,
                            Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                if (AppPreferences.getInstance().getFirstLoginDrawHint()) {
                    String errorMsg = model.errorMsgForClient;
                    if (!(errorMsg == null || "".equals(errorMsg.trim()) || "null".equalsIgnoreCase(errorMsg))
                            && exerciseFragment.getActivity() != null) {
                        Toast.makeText(exerciseFragment.getActivity(), model.errorMsgForClient,
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                    // Cleared even when no toast appeared because the message was blank or the
                    // activity was gone.
                    AppPreferences.getInstance().setFirstLoginDrawHint(false);
                }
            }
        }
    }
}
