/*
 * Handles the reply to claiming a privilege card gift. A successful claim reloads the gift list
 * with the activity's stored card, cdkey and game ids, and broadcasts the success action that
 * PrivilegeCardGiftAppSuccessReceiver listens for. The result dialog then reports either success
 * or the server's refusal. A network failure reopens the activity's dialog instead.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftGetModel;

final class PrivilegeCardGiftGetCallback implements OnNetworkCompleteListener<PrivilegeCardGiftGetModel> {
    final PrivilegeCardGiftActivity activity;

    PrivilegeCardGiftGetCallback(PrivilegeCardGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<PrivilegeCardGiftGetModel> request, String message) {
        this.activity.dismissProgressDialog();
        // Exceptions from show, such as a window that is no longer valid, are printed and
        // swallowed.
        try {
            if((this.activity.dialog != null) && !this.activity.dialog.isShowing()) {
                this.activity.dialog.show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<PrivilegeCardGiftGetModel> request, String message) {
        this.activity.dismissProgressDialog();
        PrivilegeCardGiftGetModel model = (PrivilegeCardGiftGetModel) request.getResponseObject().getEntity();
        // A null entity shows nothing once the progress dialog has closed.
        if(model != null) {
            if(model.success) {
                // The reload reuses the ids the activity already holds, so no extra state is
                // passed with the reply.
                this.activity.requestGiftList(this.activity.privilegeCardId, this.activity.cdkeyId, this.activity.gameId);
                LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("com.letv.tvos.gamecenter.get.privilegecard.gift.success"));
            }

            // The dialog is shown for refusals too. Passing false as expect makes it choose its
            // panel from model.success instead of the fixed looking-forward message.
            PrivilegeCardGiftResultDialog.showResultDialog(this.activity.getSupportFragmentManager(), model, false);
        }
    }
}
