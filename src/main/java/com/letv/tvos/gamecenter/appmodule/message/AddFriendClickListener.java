/*
 * Click handler for a message card's add-friend action. Only an item whose subType is
 * PRIVATE_ADD_FDS goes on: its extend payload is cast to the sender's user details and passed,
 * with the item, to MessageActivity.addFriend.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.view.View;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;

final class AddFriendClickListener implements View.OnClickListener {
	final MessageItemBinder holder;
	final MessageModelItem item;

	AddFriendClickListener(MessageItemBinder messageItemBinder, MessageModelItem messageModelItem) {
		holder = messageItemBinder;
		item = messageModelItem;
	}

	@Override
	public final void onClick(View view) {
		System.out.println("aaaaaaaaaaa:" + item.type);
		System.out.println("bbbbbbbbbb:" + item.subType);
		// Any other subType makes the click do nothing beyond the console output.
		if (item != null && "PRIVATE_ADD_FDS".equals(item.subType)) {
			UserDetailInfoModel userDetailInfo = (UserDetailInfoModel) item.extend;
			MessageActivity.addFriend(holder.activity, item, userDetailInfo);
		}
	}
}
