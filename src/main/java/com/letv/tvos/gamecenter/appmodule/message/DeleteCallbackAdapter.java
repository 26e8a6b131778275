/*
 * Turns the medal dialog's callbacks into message deletion. Starting shows the activity's progress
 * dialog and failure hides it. Success sends a delete request for the clicked message, and
 * DeleteCompleteListener handles the reply.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;

final class DeleteCallbackAdapter implements MedalDialogListener {
	final MessageItemClickListener parent;

	DeleteCallbackAdapter(MessageItemClickListener messageItemClickListener) {
		this.parent = messageItemClickListener;
	}

	@Override
	public final void onGiftSuccess() {
		IRequest<MessageDeleteModel> deleteRequest = RequestMaker.getInstance().getMessageDetete(parent.item.id);
		deleteRequest.setOnNetworkCompleteListener(new DeleteCompleteListener(this));
		deleteRequest.start();
		// The progress dialog closes as soon as the request starts, not when its reply arrives.
		parent.holder.activity.dismissProgressDialog();
	}

	@Override
	public final void onGiftStarted() {
		parent.holder.activity.showProgressDialog();
	}

	@Override
	public final void onGiftFailed() {
		parent.holder.activity.dismissProgressDialog();
	}
}
