/*
 * Receives the answer to the add-friend request that OtherPlayerGridAdapter.requestAddFriend
 * sends. It closes the progress dialog that method opened and reports the outcome in a toast. Only
 * status 4 also reports an event and sends a local broadcast.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareAddFriendModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;
import com.letv.tvos.gamecenter.util.EventReporter;

/**
 * Shows the outcome of an add-friend request. The message follows friendStatus as the caller
 * updated it after sending: 2 for a sent invite, 4 for a confirmed one.
 */
final class AddFriendRequestListener implements OnNetworkCompleteListener<OtherPlayerSquareAddFriendModel> {
    final OtherPlayerGridAdapter adapter;
    final OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode;

    AddFriendRequestListener(OtherPlayerGridAdapter adapter, OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode) {
        super();

        this.adapter = adapter;
        this.mode = mode;
    }

    @Override  // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteFailed(IRequest<OtherPlayerSquareAddFriendModel> request, String err) {
        // A failure does not undo the status change the click already made, so the card keeps its
        // new icon and label.
        this.adapter.activity.dismissProgressDialog();
        this.adapter.activity.showToast(R.string.otherplayer_square_request_fail);
    }

    @Override  // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteSuccess(IRequest<OtherPlayerSquareAddFriendModel> request, String response) {
        this.adapter.activity.dismissProgressDialog();
        // Statuses 1 and 2 share the already-sent toast with any value outside 1 to 4, which
        // reaches the final line; only 3 and 4 have their own messages.
        if(this.mode.getFriendStatus() == 1) {
            this.adapter.activity.showToast(R.string.otherplayer_square_add_friend_request_send_already);
            return;
        }

        if(this.mode.getFriendStatus() == 2) {
            this.adapter.activity.showToast(R.string.otherplayer_square_add_friend_request_send_already);
            return;
        }

        if(this.mode.getFriendStatus() == 3) {
            this.adapter.activity.showToast(R.string.otherplayer_square_add_friend_add_succeed);
            return;
        }

        if(this.mode.getFriendStatus() == 4) {
            this.adapter.activity.showToast(R.string.otherplayer_square_add_friend_is_friend_already);
            // The event is reported only when the response entity exists and its success flag is
            // set; the toast and the broadcast happen either way.
            OtherPlayerSquareAddFriendModel m = request.getResponseObject().getEntity();
            if(m != null && m.success) {
                EventReporter.reportEvent("ADD_FRIEND");
            }

            // LocalBroadcastManager delivers this intent only to receivers registered for that
            // action in the same app process.
            LocalBroadcastManager.getInstance(this.adapter.activity).sendBroadcast(new Intent("com.letv.tvos.gamecenter.add.friend.success"));
            return;
        }

        this.adapter.activity.showToast(R.string.otherplayer_square_add_friend_request_send_already);
    }
}
