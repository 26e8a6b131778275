/*
 * Applies a successful message delete made from the medal dialog. The item is dropped from the
 * application's pending messages and from the activity's message list. When nothing is left, the
 * pager and both arrows are hidden and the empty-message layout is shown. A failed delete changes
 * nothing.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;

final class DeleteCompleteListener implements OnNetworkCompleteListener<MessageDeleteModel> {
	final DeleteCallbackAdapter parent;

	DeleteCompleteListener(DeleteCallbackAdapter deleteCallbackAdapter) {
		this.parent = deleteCallbackAdapter;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<MessageDeleteModel> iRequest, String errorMsg) {
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<MessageDeleteModel> iRequest, String response) {
		// parent.parent reaches the MessageItemClickListener that owns the clicked item and its
		// binder.
		AndroidApplication.instance.getPendingMessages().remove(parent.parent.item);
		MessageActivity.removeMessage(parent.parent.holder.activity,
				parent.parent.holder.activity.messageList, parent.parent.item);
		// Both counts must be zero, so the empty layout shows only when the pager adapter and the
		// list agree.
		if (parent.parent.holder.activity.viewPager.getAdapter().getCount() == 0
				&& parent.parent.holder.activity.messageList.size() == 0) {
			parent.parent.holder.activity.emptyMessageLayout.setVisibility(View.VISIBLE);
			parent.parent.holder.activity.viewPager.setVisibility(View.GONE);
			parent.parent.holder.activity.rightArrow.setVisibility(View.INVISIBLE);
			parent.parent.holder.activity.leftArrow.setVisibility(View.INVISIBLE);
		}
	}
}
