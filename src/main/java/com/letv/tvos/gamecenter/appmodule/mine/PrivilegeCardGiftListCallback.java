/*
 * Fills the privilege card gift pager from a gift list reply. The adapter is created once and
 * bound to the pager on the first non-empty list, and later lists replace its data in place. An
 * empty reply shows the server's client message as a toast, and a network failure reopens the
 * activity's dialog.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardGiftAdapter2;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftListModel;

final class PrivilegeCardGiftListCallback implements OnNetworkCompleteListener<PrivilegeCardGiftListModel> {
    final PrivilegeCardGiftActivity activity;

    PrivilegeCardGiftListCallback(PrivilegeCardGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<PrivilegeCardGiftListModel> request, String message) {
        this.activity.dismissProgressDialog();
        // Showing can throw if the activity window is gone, so the exception is printed rather
        // than propagated.
        try {
            // The isShowing guard stops a second show call on a dialog already on screen.
            if((this.activity.dialog != null) && !this.activity.dialog.isShowing()) {
                this.activity.dialog.show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<PrivilegeCardGiftListModel> request, String message) {
        this.activity.dismissProgressDialog();
        PrivilegeCardGiftListModel model = (PrivilegeCardGiftListModel) request.getResponseObject().getEntity();
        if(model != null) {
            if((model.gcCardGiftInfos != null) && !model.gcCardGiftInfos.isEmpty()) {
                if(this.activity.adapter == null) {
                    this.activity.adapter = new PrivilegeCardGiftAdapter2(this.activity, model.gcCardGiftInfos, this.activity);
                    this.activity.pager.setAdapter(this.activity.adapter);
                }
                else {
                    this.activity.adapter.setGiftList(model.gcCardGiftInfos);
                    // notifyDataSetChanged makes the pager rebuild its pages from the list just
                    // set.
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
            else {
                // A null or empty list keeps the current pages and shows errorMsgForClient
                // instead, while a null model shows nothing at all.
                this.activity.showToast(model.errorMsgForClient);
            }
        }
    }
}
