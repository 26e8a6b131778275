package com.letv.tvos.gamecenter.appmodule.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every broadcast it receives, whatever its action or extras, calls MessagesFragment.refresh
 * on the owning fragment.
 */
final class RefreshReceiver extends BroadcastReceiver {
	final MessagesFragment owner;

	private RefreshReceiver(MessagesFragment messagesFragment) {
		owner = messagesFragment;
	}

	RefreshReceiver(MessagesFragment messagesFragment, byte b) {
		this(messagesFragment);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		owner.refresh();
	}
}
