/*
 * Moves focus into the fragment's tile grid when a skip broadcast arrives. A skip.right action
 * with tab_type 108 focuses the first tile, and a skip.left action with tab_type 106 focuses the
 * second. For every broadcast, the line_type extra is stored in pendingIndex first, defaulting to
 * 0.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.listener.PageMarker;

final class SkipTabReceiver extends BroadcastReceiver {
	final MessagesFragment owner;

	private SkipTabReceiver(MessagesFragment messagesFragment) {
		owner = messagesFragment;
	}

	SkipTabReceiver(MessagesFragment messagesFragment, byte b) {
		this(messagesFragment);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		owner.pendingIndex = intent.getIntExtra("line_type", 0);
		if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
			if (intent.getIntExtra("tab_type", 0) == 108) {
				if (owner.host != null) {
					PageMarker pageMarker = owner.host;
				}
				owner.gridView.getTiles()[0].requestFocus();
			}
		} else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")
				&& intent.getIntExtra("tab_type", 0) == 106) {
			if (owner.host != null) {
				PageMarker pageMarker = owner.host;
			}
			// getTiles must hold at least two entries for this index.
			owner.gridView.getTiles()[1].requestFocus();
		}
	}
}
