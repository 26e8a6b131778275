/*
 * Reacts to the delete-friend confirmation dialog. Confirming dismisses the dialog and, once user
 * info has loaded, either sends the delete request for a logged-in user or starts a login first.
 * Cancelling only dismisses.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.mine.model.FriendDeleteModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialogListener;

final class UserInfoDeleteFriendDialogListener implements DeleteFriendDialogListener {
    final UserInfoActivity activity;

    UserInfoDeleteFriendDialogListener(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSure(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // Without loaded user info there is no userId to send, so confirming does nothing further.
        if(this.activity.userInfo != null) {
            if(AndroidApplication.instance.isLoggedIn()) {
                IRequest<FriendDeleteModel> deleteRequest = RequestMaker.getInstance().getDeleteFriendIRequest(
                        this.activity.userInfo.userId);
                // The listener is attached before start, so the reply is routed to
                // DeleteFriendCallback.
                deleteRequest.setOnNetworkCompleteListener(new DeleteFriendCallback(this));
                deleteRequest.start();
            }
            else {
                // A logged-out user goes through login instead; this path sends no delete request
                // itself and hands the outcome to DeleteFriendLoginListener.
                new LoginHelper().startLoginWithListener(this.activity, new DeleteFriendLoginListener(this));
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
