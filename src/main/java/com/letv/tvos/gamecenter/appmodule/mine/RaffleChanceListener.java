/*
 * Reports a raffle chance response to UserInfoActivity as a toast. A success shows succMsg when it
 * has usable text. A failure toasts errorMsgForClient only while the first-login draw hint
 * preference is set, then clears that flag so later failures stay silent. Failed requests are
 * ignored.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

/**
 * 抽奖次数监听器
 */
final class RaffleChanceListener implements OnNetworkCompleteListener<RaffleChanceModel> {

    private final UserInfoActivity activity;

    RaffleChanceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String rawData) {
        RaffleChanceModel raffleChanceModel = request.getResponseObject().getEntity();
        if (raffleChanceModel != null) {
            if (raffleChanceModel.success) {
                box: {
                    String msg = raffleChanceModel.succMsg;
                    // A null, blank or literal null message breaks out of the labeled block before
                    // the toast.
                    if (msg == null || "".equals(msg.trim()) || "null".equalsIgnoreCase(msg)) break box;
                    activity.showToast(raffleChanceModel.succMsg);
                }
            } else {
                AppPreferences pref = AppPreferences.getInstance();
                if (pref.getFirstLoginDrawHint()) {
                    box: {
                        String msg = raffleChanceModel.errorMsgForClient;
                        if (msg == null || "".equals(msg.trim()) || "null".equalsIgnoreCase(msg)) break box;
                        activity.showToast(raffleChanceModel.errorMsgForClient);
                    }
                    // The flag is cleared whether or not a toast was shown, so a failure with no
                    // text still uses up the single hint.
                    pref = AppPreferences.getInstance();
                    pref.setFirstLoginDrawHint(false);// 标记为已经显示过
                }
            }
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String rawData) {
        // do nothing
    }
}
