/*
 * Moves focus to SearchFragment's search entry when a left or right skip broadcast arrives for the
 * matching tab. A right skip focuses it only when tab_type is 107, and a left skip only when it is
 * 105; 0 is used when the extra is absent. Every broadcast also records its line_type on the
 * fragment, whatever the action.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SkipFrontEndBroadcastReceiver extends BroadcastReceiver {
	final SearchFragment fragment;

	SkipFrontEndBroadcastReceiver(SearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.lineType = intent.getIntExtra("line_type", 0);
		if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
			int tabType = intent.getIntExtra("tab_type", 0);
			if (tabType == 107) {
				fragment.ll_search_turn.requestFocus();
			}
		} else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")) {
			int tabType = intent.getIntExtra("tab_type", 0);
			if (tabType == 105) {
				fragment.ll_search_turn.requestFocus();
			}
		}
	}
}
