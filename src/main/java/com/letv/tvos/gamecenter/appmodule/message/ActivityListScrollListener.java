/*
 * Relays view-pager page events to MessageActivity: measuring a page raises pendingFocus and
 * refreshes the arrows for the new position, and attaching that page clears the flag again.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.view.View;

import com.letv.tvos.gamecenter.widget.ViewPagerCallback;

final class ActivityListScrollListener implements ViewPagerCallback {
	final MessageActivity activity;

	ActivityListScrollListener(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}

	@Override
	public final void onPageMeasured(int previousPosition, int position) {
		// While this is true, MessageItemClickListener.onClick ignores clicks.
		activity.pendingFocus = true;
		MessageActivity.updateArrows(activity, position);
	}

	@Override
	public final void onPageAttached(int position, View view) {
		activity.pendingFocus = false;
	}

	@Override
	public final void onScrollStart() {
	}

	@Override
	public final void onScrollEnd() {
	}
}
