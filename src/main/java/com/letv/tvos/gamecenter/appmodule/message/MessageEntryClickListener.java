/*
 * Opens MessageActivity from a MessagesFragment entry: messageType 0 opens the friend list and any
 * other value the system list, passed on as the messageType extra 0 or 1. The click is logged with
 * a map holding the entry's square index and type, to AndroidApplication before the activity
 * starts and to LetvEventAgent after.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class MessageEntryClickListener implements View.OnClickListener {

	final MessagesFragment owner;
	final int messageType;

	MessageEntryClickListener(MessagesFragment owner, int messageType) {
		this.owner = owner;
		this.messageType = messageType;
	}

	@Override
	public final void onClick(View view) {
		int index = -1;
		Map<String, String> map = new HashMap<String, String>();
		if (messageType == 0) {
			index = 0;
			map.put("square_index", String.valueOf(1));
			map.put("square_index", String.valueOf(1));
			map.put("type", "好友消息");
			AndroidApplication.onEventWithParams("好友消息", map);
		} else {
			index = 1;
			map.put("square_index", String.valueOf(2));
			map.put("type", "系统消息");
			AndroidApplication.onEventWithParams("系统消息", map);
		}
		Intent intent = new Intent(owner.getActivity(), MessageActivity.class);
		intent.putExtra("messageType", index);
		owner.startActivity(intent);
		LetvEventAgent.onEvent(owner.getActivity(),
				"gc_message_square_click_event", map);
	}
}
