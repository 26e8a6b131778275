/*
 * Forwards the local broadcast with the main-setting action to its SettingFragment, which then
 * refreshes the pending-update count; the fragment itself registers and unregisters this receiver.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SettingBroadcastReceiver extends BroadcastReceiver {
	final SettingFragment fragment;

	SettingBroadcastReceiver(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
    	if ("com.letv.tvos.gamecenter.main.setting".equals(intent.getAction())) {
    		fragment.refreshGameCount();
    	}
    }
}
