/*
 * Shows the result of the first-login draw request as a toast on MineFragment2. A successful draw
 * shows its success message whenever one is present. A failed draw shows the client error message
 * at most once, guarded by a stored preference flag. Network failures and null entities show
 * nothing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener2 implements OnNetworkCompleteListener<RaffleChanceModel> {

    private final MineFragment2 fragment;

    RaffleChanceListener2(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String cachedContent) {

        RaffleChanceModel model = request.getResponseObject().getEntity();
        if (model != null) {
            if (model.success) {
                String succMsg = model.succMsg;
                // Null, blank and the text "null" in any letter case all count as empty; for
                // example, "NULL" shows no toast.
                boolean isEmpty = succMsg == null || "".equals(succMsg.trim()) || "null".equalsIgnoreCase(succMsg);
                if (!isEmpty) {
                    // 只有当succMsg不为空的时候才显示提示
                    fragment.showToast(model.succMsg);
                }
            } else {
                if (!AppPreferences.getInstance().getFirstLoginDrawHint()) {
                    // 已经提示过了，就不用再提示了
                    return;
                }
                String errMsg = model.errorMsgForClient;
                boolean isEmpty = errMsg == null || "".equals(errMsg.trim()) || "null".equalsIgnoreCase(errMsg);
                if (!isEmpty) {
                    // 只有当errMsg不为空的时候才显示提示
                    fragment.showToast(model.errorMsgForClient);
                }
                // The flag is cleared even when the message was empty, so later failed draws stay
                // silent.
                AppPreferences.getInstance().setFirstLoginDrawHint(false);
            }
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String cachedContent) {
    }
}
