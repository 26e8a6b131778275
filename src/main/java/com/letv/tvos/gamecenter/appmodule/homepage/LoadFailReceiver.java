/*
 * Receives a broadcast listing pages that failed to load, stores that list on the fragment and
 * asks it to reload the home data.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoadFailReceiver extends BroadcastReceiver {
	final HomePageFragment activity;

	private LoadFailReceiver(HomePageFragment activity) {
		this.activity = activity;
	}

	LoadFailReceiver(HomePageFragment activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Null when the intent has no such extra.
		activity.pageNames = intent.getStringArrayListExtra("load_fail_fragment_list");
		activity.loadHomeData();
	}
}
