/*
 * Receives the user detail reply for UserInfoActivity. Success stores the entity in
 * activity.userInfo, which the friend callbacks later read and change, and renders it. Failure
 * opens a retry dialog whose retry reloads and whose cancel finishes the activity.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;

final class UserDetailCallback implements OnNetworkCompleteListener<UserDetailInfoModel> {
    final UserInfoActivity activity;

    UserDetailCallback(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<UserDetailInfoModel> request, String message) {
        if(this.activity != null) {
            // The dialog is wired with RetryClickListener for retry and CancelListener for cancel,
            // and both reach the activity through this callback's field.
            DeleteFriendDialog dialog = new DeleteFriendDialog(this.activity, new RetryClickListener(this));
            dialog.setOnCancelListener(new CancelListener(this));
            dialog.show();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<UserDetailInfoModel> request, String message) {
        this.activity.userInfo = (UserDetailInfoModel)request.getResponseObject().getEntity();
        this.activity.showUserInfo(this.activity.userInfo);
    }
}
