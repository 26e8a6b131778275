/*
 * On the reload-all broadcast, stores the intent's list of failed page names on SearchFragment,
 * then re-requests its recommendations. The list is stored first so the request's failure handler
 * sees it.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReloadDataBroadcastReceiver extends BroadcastReceiver {
	final SearchFragment fragment;

	ReloadDataBroadcastReceiver(SearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.loadFailFragmentList = intent.getStringArrayListExtra("load_fail_fragment_list");
		fragment.getSearchHotAppRecommends();
	}
}
