/*
 * Finishes an add-friend request for the user info screen. Both outcomes close the progress
 * dialog. A success advances the cached friend status and redraws the action button, while a
 * failure leaves the status as it was.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareAddFriendModel;

final class AddFriendCallback implements OnNetworkCompleteListener<OtherPlayerSquareAddFriendModel> {
    final UserInfoActivity activity;

    AddFriendCallback(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<OtherPlayerSquareAddFriendModel> request, String message) {
        // A failure shows only the generic request-failed toast, and friendStatus and the button
        // stay unchanged.
        this.activity.dismissProgressDialog();
        this.activity.showToast(R.string.otherplayer_square_request_fail);
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<OtherPlayerSquareAddFriendModel> request, String message) {
        this.activity.dismissProgressDialog();
        // The toast is chosen from the status before the increment and the response body is not
        // read. For example, status 1 shows the request-sent message and becomes 2, and status 3
        // shows the success message and becomes 4. Any other value shows no toast but is still
        // incremented.
        if(this.activity.userInfo.friendStatus == 1) {
            this.activity.showToast(R.string.otherplayer_square_add_friend_request_send);
        }
        else if(this.activity.userInfo.friendStatus == 3) {
            this.activity.showToast(R.string.otherplayer_square_add_friend_succeed);
        }

        ++this.activity.userInfo.friendStatus;
        this.activity.refreshOperatorButton();
    }
}
