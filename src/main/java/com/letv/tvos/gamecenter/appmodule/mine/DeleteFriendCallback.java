/*
 * Handles the reply to a delete-friend request started from the confirmation dialog. A confirmed
 * deletion resets the cached friend status, redraws the button, shows a success toast and sends a
 * local broadcast, while any failure only shows the failure toast.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.model.FriendDeleteModel;

final class DeleteFriendCallback implements OnNetworkCompleteListener<FriendDeleteModel> {
    final UserInfoDeleteFriendDialogListener parent;

    DeleteFriendCallback(UserInfoDeleteFriendDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<FriendDeleteModel> request, String message) {
        UserInfoActivity.showDeleteFriendToast(this.parent.activity, false);
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<FriendDeleteModel> request, String message) {
        // The network call can complete while the server still refuses, so the entity's success
        // flag decides which branch runs.
        if(((FriendDeleteModel) request.getResponseObject().getEntity()).success) {
            // The status is set to 1 directly rather than derived from its current value, and
            // refreshOperatorButton then redraws the button from it.
            this.parent.activity.userInfo.friendStatus = 1;
            this.parent.activity.refreshOperatorButton();
            UserInfoActivity.showDeleteFriendToast(this.parent.activity, true);
            if(this.parent.activity != null) {
                // The broadcast goes through LocalBroadcastManager, so only receivers registered
                // in this app's process for this action hear of the deletion.
                Intent intent = new Intent();
                intent.setAction("com.letv.tvos.gamecenter.delete.friend");
                LocalBroadcastManager.getInstance(this.parent.activity).sendBroadcast(intent);
            }
        }
        else {
            UserInfoActivity.showDeleteFriendToast(this.parent.activity, false);
        }
    }
}
