/*
 * Keeps the cached app info in step with a package name sent by broadcast. Whenever the name
 * differs from the cached one, it saves the name with app type 1 and refreshes the home page.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.application.cache.AppInfo2;
import com.letv.tvos.gamecenter.application.cache.CacheStore;

final class PackageNameReceiver extends BroadcastReceiver {
	final HomePageFragment activity;

	private PackageNameReceiver(HomePageFragment activity) {
		this.activity = activity;
	}

	PackageNameReceiver(HomePageFragment activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String packageName = intent.getStringExtra("package_name");
		AppInfo2 appInfo = CacheStore.getInstance().getAppInfo();
		// A null cached info, null incoming name or null cached name counts as a change. A null
		// incoming name is therefore still saved and passed to refreshHomeData.
		if (appInfo == null || packageName == null || appInfo.packageName == null) {
			if (appInfo == null) {
				appInfo = new AppInfo2();
			}
			appInfo.packageName = packageName;
			appInfo.appType = 1;
			CacheStore.getInstance().saveAppInfo(appInfo);
			HomePageFragment.refreshHomeData(activity, packageName);
		} else if (!appInfo.packageName.equals(packageName)) {
			appInfo.packageName = packageName;
			appInfo.appType = 1;
			CacheStore.getInstance().saveAppInfo(appInfo);
			HomePageFragment.refreshHomeData(activity, packageName);
		}
	}
}
