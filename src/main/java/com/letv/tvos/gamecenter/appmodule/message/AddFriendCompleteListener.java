/*
 * Handles the reply to an add-friend request made for one message. On success it asks the server
 * to delete that message by id and hands the reply to a MessageAddFriendListener that wraps this
 * listener. A failure is ignored, so the message stays.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareAddFriendModel;

final class AddFriendCompleteListener implements OnNetworkCompleteListener<OtherPlayerSquareAddFriendModel> {
	final MessageActivity activity;
	final MessageModelItem item;

	AddFriendCompleteListener(MessageActivity messageActivity, MessageModelItem messageModelItem) {
		this.activity = messageActivity;
		this.item = messageModelItem;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<OtherPlayerSquareAddFriendModel> iRequest, String errorMsg) {
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<OtherPlayerSquareAddFriendModel> iRequest,
			String response) {
		// The delete is sent only after the add succeeds, so the message is left in place when
		// adding fails.
		IRequest<MessageDeleteModel> deleteRequest = RequestMaker.getInstance().getMessageDetete(item.id);
		activity.getNetWorkData(deleteRequest, new MessageAddFriendListener(this));
	}
}
