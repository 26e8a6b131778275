/*
 * Handles keys for a flipped add-friend card, whose back offers two actions chosen by holder.type:
 * 0 adds the sender as a friend and 1 opens the sender's player page. Left and right D-pad presses
 * move the choice between the two, and centre or Enter runs the chosen action. Any other key-down
 * turns the card back to its header side. While holder.checked is true the card is on its front,
 * and every key passes through untouched.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerActivity;
import com.letv.tvos.statistics.LetvEventAgent;

final class CardKeyListener implements View.OnKeyListener {
	final MessageViewHolder holder;
	final MessageItemClickListener parent;

	CardKeyListener(MessageItemClickListener messageItemClickListener,
			MessageViewHolder messageViewHolder) {
		parent = messageItemClickListener;
		holder = messageViewHolder;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Returning false lets the framework handle the key normally.
		if (holder.checked) {
			return false;
		}
		boolean intercepted = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				// Left from choice 1 moves to 0. Left while already on 0 is not handled, so the
				// card flips back.
				if (holder.type != 1) {
					intercepted = false;
				} else {
					holder.type = 0;
					MessageActivity.updateFriendFocus(parent.holder.activity, holder.type, holder);
					intercepted = true;
				}
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				if (holder.type != 0) {
					intercepted = false;
				} else {
					holder.type = 1;
					MessageActivity.updateFriendFocus(parent.holder.activity, holder.type, holder);
					intercepted = true;
				}
			} else if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
				intercepted = false;
			} else {
				UserDetailInfoModel userDetailInfoModel = (UserDetailInfoModel) parent.item.extend;
				switch (holder.type) {
					case 0:
						MessageActivity.addFriend(parent.holder.activity, parent.item,
								userDetailInfoModel);
						break;
					case 1:
						Intent intent = new Intent(parent.holder.activity, OtherPlayerActivity.class);
						// OtherPlayerActivity receives the sender's id under the userID extra.
						intent.putExtra("userID", userDetailInfoModel.userId);
						parent.holder.activity.startActivity(intent);
						LetvEventAgent.onEvent(parent.holder.activity,
								"gc_friend_message_ta_click_event");
						AndroidApplication application = AndroidApplication.instance;
						AndroidApplication.onEvent("gc_friend_message_ta_click_event");
						break;
					default:
						break;
				}
				// Centre or Enter is consumed whatever holder.type holds, even a value other than
				// 0 or 1.
				intercepted = true;
			}
			// Any key not handled by the card turns it back to its front side
			if (!intercepted) {
				holder.checked = true;
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.headerLayout.setRotationY(0.0f);
				holder.unreadLayout.setVisibility(View.INVISIBLE);
			}
		} else {
			intercepted = false;
		}
		return intercepted;
	}
}
