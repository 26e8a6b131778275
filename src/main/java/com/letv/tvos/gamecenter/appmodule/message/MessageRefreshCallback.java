/*
 * Reacts to login changes on the message screen. A change redraws the adapter, closes the progress
 * dialog and broadcasts a message change. A dismissed login only closes the dialog.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import com.letv.tvos.gamecenter.LoginListener;

final class MessageRefreshCallback implements LoginListener {
	final MessageActivity activity;

	MessageRefreshCallback(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}

	@Override
	public final void onLoginChanged() {
		activity.adapter.notifyDataSetChanged();
		activity.dismissProgressDialog();
		MessageActivity.sendMessageChangeBroadcast(activity);
	}

	@Override
	public final void onLoginDismissed() {
		activity.dismissProgressDialog();
	}
}
