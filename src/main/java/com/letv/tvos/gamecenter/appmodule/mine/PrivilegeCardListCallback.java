/*
 * Handles the reply to the privilege card list request for PrivilegeCardActivity. Both outcomes
 * dismiss the progress dialog. On failure the activity's loadingDialog is shown if it exists and
 * is not showing; exceptions from show are caught and printed. On success a non-empty card list
 * either creates the adapter and attaches it to the pager on the first reply, or replaces the
 * cards of the existing adapter and notifies it.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardAdapter;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardListModel;

final class PrivilegeCardListCallback implements OnNetworkCompleteListener<PrivilegeCardListModel> {

    final PrivilegeCardActivity activity;

    PrivilegeCardListCallback(PrivilegeCardActivity privilegeCardActivity) {
        activity = privilegeCardActivity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<PrivilegeCardListModel> request, String desc) {
        activity.dismissProgressDialog();
        try {
            if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
                activity.loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<PrivilegeCardListModel> request, String desc) {
        activity.dismissProgressDialog();
        PrivilegeCardListModel response = request.getResponseObject().getEntity();
        // A null or empty list returns early, so any cards from an earlier reply stay on screen.
        if (response == null || response.gcCardInfos == null || response.gcCardInfos.isEmpty()) {
            return;
        }
        if (activity.adapter == null) {
            activity.adapter = new PrivilegeCardAdapter(activity, response.gcCardInfos);
            activity.pager.setAdapter(activity.adapter);
        } else {
            activity.adapter.setCards(response.gcCardInfos);
            // The adapter object is reused, so the pager keeps the same adapter across refreshes.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
