/*
 * Handles the reply to the delete request sent when a private message is opened. On success the
 * item is removed from the application's message items, its pending messages and the activity's
 * list. Once nothing remains, the empty-message layout replaces the pager, and the progress dialog
 * shown before the request is closed. On failure only the dialog is closed.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;

final class DeleteFriendCompleteListener implements OnNetworkCompleteListener<MessageDeleteModel> {
	final MessageItemClickListener parent;

	DeleteFriendCompleteListener(MessageItemClickListener messageItemClickListener) {
		this.parent = messageItemClickListener;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<MessageDeleteModel> iRequest, String errorMsg) {
		parent.holder.activity.dismissProgressDialog();
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<MessageDeleteModel> iRequest, String response) {
		// Unlike the medal-dialog path, this path also removes the item from getMessageItems.
		AndroidApplication.instance.getMessageItems().remove(parent.item);
		AndroidApplication.instance.getPendingMessages().remove(parent.item);
		MessageActivity.removeMessage(parent.holder.activity,
				parent.holder.activity.messageList, parent.item);
		if (parent.holder.activity.viewPager.getAdapter().getCount() == 0
				&& parent.holder.activity.messageList.size() == 0) {
			parent.holder.activity.emptyMessageLayout.setVisibility(View.VISIBLE);
			parent.holder.activity.viewPager.setVisibility(View.GONE);
			parent.holder.activity.rightArrow.setVisibility(View.INVISIBLE);
			parent.holder.activity.leftArrow.setVisibility(View.INVISIBLE);
		}
		parent.holder.activity.dismissProgressDialog();
	}
}
