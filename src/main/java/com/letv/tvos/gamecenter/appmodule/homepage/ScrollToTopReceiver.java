/*
 * Moves the home page pager back to its first page when a broadcast asks for it. This happens only
 * once an adapter is set and the pager holds child views.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScrollToTopReceiver extends BroadcastReceiver {
	final HomePageFragment activity;

	private ScrollToTopReceiver(HomePageFragment activity) {
		this.activity = activity;
	}

	ScrollToTopReceiver(HomePageFragment activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (activity.viewPager.getAdapter() != null && activity.viewPager.getChildCount() != 0) {
			activity.viewPager.setCurrentItem(0);
		}
	}
}
