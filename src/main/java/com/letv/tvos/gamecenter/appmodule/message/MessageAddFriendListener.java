/*
 * Finishes an add-friend request for one message item. On success it removes the item from the
 * application-wide list and from the activity, and switches to the empty view once nothing
 * remains. It then announces the result through a toast, an analytics event and a local broadcast.
 * On failure it only shows a failure toast, and both paths close the activity's progress dialog.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;
import com.letv.tvos.gamecenter.util.EventReporter;

final class MessageAddFriendListener implements OnNetworkCompleteListener<MessageDeleteModel> {
    final AddFriendCompleteListener owner;

    MessageAddFriendListener(AddFriendCompleteListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<MessageDeleteModel> request, String failedMsg) {
        AndroidApplication.instance.getMessageItems().remove(this.owner.item);
        MessageActivity.removeMessage(this.owner.activity, this.owner.activity.messageList, this.owner.item);
        // The empty view appears only when both the pager adapter and messageList are empty; the
        // arrows become INVISIBLE, which keeps their layout space.
        if (this.owner.activity.viewPager.getAdapter().getCount() == 0 && this.owner.activity.messageList.size() == 0) {
            this.owner.activity.emptyMessageLayout.setVisibility(View.VISIBLE);
            this.owner.activity.viewPager.setVisibility(View.GONE);
            this.owner.activity.rightArrow.setVisibility(View.INVISIBLE);
            this.owner.activity.leftArrow.setVisibility(View.INVISIBLE);
        }
        this.owner.activity.dismissProgressDialog();
        this.owner.activity.showToast(R.string.agree_add_friend_succeed);
        // The success toast shows for any completed request, but ADD_FRIEND is reported only when
        // the entity's success flag is set.
        if (((MessageDeleteModel) request.getResponseObject().getEntity()).success) {
            EventReporter.reportEvent("ADD_FRIEND");
        }
        LocalBroadcastManager.getInstance(this.owner.activity).sendBroadcast(new Intent("com.letv.tvos.gamecenter.add.friend.success"));
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<MessageDeleteModel> request, String failedMsg) {
        this.owner.activity.showToast(R.string.agree_add_friend_faile);
        this.owner.activity.dismissProgressDialog();
    }
}
