/*
 * Handles a package broadcast. It takes the package name from the intent's data string and tags it
 * with app type 3. If the installer reports the package, it caches the info and refreshes the home
 * page for that package.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.application.cache.AppInfo2;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.util.ApkInstaller;

final class PackageChangeReceiver extends BroadcastReceiver {
	final HomePageFragment activity;

	private PackageChangeReceiver(HomePageFragment activity) {
		this.activity = activity;
	}

	PackageChangeReceiver(HomePageFragment activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		AppInfo2 appInfo = new AppInfo2();
		String dataString = intent.getDataString();
		System.out.println("packageName:" + dataString);
		// Package broadcasts carry data such as "package:com.example.game", and everything after
		// the first colon is kept. A null or colon-free string leaves packageName null.
		if (dataString != null && dataString.contains(":")) {
			appInfo.packageName = dataString.substring(dataString.indexOf(":") + 1);
		}
		appInfo.appType = 3;
		// Nothing is saved or reported unless the package is installed.
		if (ApkInstaller.getInstance().getApkInfo(appInfo.packageName) != null) {
			CacheStore.getInstance().saveAppInfo(appInfo);
			HomePageFragment.refreshHomeData(activity, appInfo.packageName);
		}
	}
}
