/*
 * Tracks app installs and removals and passes them on to registered observers. getInstance()
 * returns the shared receiver. createInstance(ctx) registers it together with an inner receiver
 * for installer-completion actions. addObserver and removeObserver edit the set that both
 * onReceive methods walk. Package added and removed broadcasts, installer success and failure
 * actions, and the failure broadcast sent by SilentIstallResultListener each end in onAppAdded,
 * onAppRemoved or onAppInstallFailed. Install completions call AppHelper.appInstallFinish before
 * the observers are told. createInstance must have run for any broadcast to arrive.
 */
package com.tencent.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.tencent.commonsdk.log.TvLog;

import java.util.HashSet;
import java.util.Set;

public class PackageReceiver extends BroadcastReceiver {

	/**
	 * Context both receivers are registered with; finalize unregisters through it, so it must be
	 * the one createInstance registered against.
	 */
	private Context mCtx;
	private static final String TAG = "PackageReceiver";


	/**
	 * No-op base class, so subclasses override only the callbacks they need; instances sit in a
	 * HashSet, so their equals and hashCode decide what counts as a duplicate.
	 */
	static public class Observer {
		public void onAppAdded(String pkgName) {
		}

		public void onAppRemoved(String pkgName) {
		}
		
		public void onAppInstallFailed(String pkgName, int rtnCode) {
		}
	}

	/**
	 * Created by getInstance, reassigned to this by createInstance, and cleared by finalize only
	 * when both unregister calls succeed.
	 */
	public static PackageReceiver instance;
	/**
	 * Adding the same observer twice keeps one entry and callback order is undefined; an observer
	 * must not add or remove observers from inside a callback, because the for-each loops would
	 * then throw ConcurrentModificationException.
	 */
	public Set<Observer> mObservers;

	private PackageReceiver() {
		mObservers = new HashSet<Observer>();
	}

	/**
	 * Unregisters both receivers and swallows any failure, such as Android's
	 * IllegalArgumentException for a receiver that was never registered; since instance = null
	 * comes after both calls, a failure leaves instance unchanged.
	 */
	@Override
	public void finalize() {
		try {
			mCtx.unregisterReceiver(instance);
			mCtx.getApplicationContext().unregisterReceiver(mKonkaSilentBroadcastReceiver);
			instance = null;
		} catch (Exception e) {
		}

	}

	public void createInstance(Context ctx) {
		mCtx = ctx;
		IntentFilter filter = new IntentFilter();
		try {
			// Drops any earlier registration first so the receiver is not registered twice; on the
			// first call the unregister throws and is ignored.
			finalize();
		} catch (Exception e) {
		}
		instance = this;
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");
		filter.addAction("com.konka.ACTION.SILENT_INSTALL_COMPLETE");
		filter.addAction("com.android.packageinstaller.action.APP_INSTALL_SUCCESS");
		filter.addAction("com.android.packageinstaller.action.APP_INSTALL_FAILED");
		// SilentIstallResultListener sends this with a package: URI, which lets it pass the
		// data-scheme rule below.
		filter.addAction(SilentIstallResultListener.SILENT_INSTALL_FAILED_ACTION);
		// With a data scheme set, only intents whose data is a package: URI match this filter.
		filter.addDataScheme("package");
		ctx.registerReceiver(instance, filter);
		// This filter has no scheme, so it matches its actions only when they carry no data; they
		// are handled by the inner receiver on the application context.
		IntentFilter mKonkaSilentFilter = new IntentFilter();
		mKonkaSilentFilter.addAction("com.konka.ACTION.SILENT_INSTALL_COMPLETE");
		mKonkaSilentFilter.addAction("com.android.packageinstaller.action.APP_INSTALL_SUCCESS");
		ctx.getApplicationContext().registerReceiver(mKonkaSilentBroadcastReceiver, mKonkaSilentFilter);

	}

	/**
	 * Only constructs the object; nothing is registered until createInstance is called on it.
	 */
	public static PackageReceiver getInstance() {
		if (instance == null) {
			// 保证异步处理安全操作
			synchronized (PackageReceiver.class) {
				// 此处为什么要判断两次 instance 是否为 null
				// 是为了减少进入 synchronized 块的次数，提高程序效率
				if (instance == null) {
					instance = new PackageReceiver();
				}
			}
		}
		return instance;
	}

	public void addObserver(Observer observer) {
		mObservers.add(observer);
	}

	public void removeObserver(Observer observer) {
		mObservers.remove(observer);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		TvLog.log(TAG, "onReceive=" + action, true);
		if (action.equals("android.intent.action.PACKAGE_ADDED")) {
			{

				// For example "package:com.example.app" becomes "com.example.app" once the prefix
				// is stripped.
				String pkgName = intent.getDataString();
				if (pkgName.contains("package:")) {
					pkgName = pkgName.substring("package:".length());
				}
				AppHelper.appInstallFinish(pkgName);
				Log.d(TAG, "PACKAGE_ADDED:" + pkgName);
				for (Observer o : mObservers) {
					o.onAppAdded(pkgName);
				}
			}
		} else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
			String pkgName = intent.getDataString();
			if (pkgName.contains("package:")) {
				pkgName = pkgName.substring("package:".length());
			}
			Log.d(TAG, "PACKAGE_REMOVED:" + pkgName);
			for (Observer o : mObservers) {
				o.onAppRemoved(pkgName);
			}
		} else if (action.equals(SilentIstallResultListener.SILENT_INSTALL_FAILED_ACTION)) {
			TvLog.log(TAG, "onReceive " + SilentIstallResultListener.SILENT_INSTALL_FAILED_ACTION, false);
			String fileName = intent.getStringExtra("filename");
			String packageName = intent.getStringExtra("packagename");
			// Both extras must be present, otherwise the broadcast is dropped; observers always
			// get -1 as the code because this intent carries none.
			if (fileName != null && packageName != null) {
				for (Observer o : mObservers) {
					o.onAppInstallFailed(packageName, -1);
				}
			}
		} else if (action.equals("com.android.packageinstaller.action.APP_INSTALL_FAILED")) {
			TvLog.log(TAG, "onReceive " + SilentIstallResultListener.SILENT_INSTALL_FAILED_ACTION, false);
			String fileName = intent.getStringExtra("filename");
			String packageName = intent.getStringExtra("packagename");
			if (fileName != null && packageName != null) {
				for (Observer o : mObservers) {
					o.onAppInstallFailed(packageName, -1);
				}
			}
		}
		

	}
	
	/**
	 * Handles installer completions that carry no data URI, which the main filter cannot match;
	 * success goes to onAppAdded, failure to onAppInstallFailed.
	 */
	private BroadcastReceiver mKonkaSilentBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			TvLog.log(TAG, "onReceive = " + intent.getAction(), false);
			if (intent.getAction().equals("com.konka.ACTION.SILENT_INSTALL_COMPLETE")) {
				int resultCode = intent.getIntExtra("SILENT_INSTALL_RESULT", -1);
				boolean success;
				String pkgName;
				// Only 1 counts as success; any other value, including the -1 default for a
				// missing extra, is passed to observers unchanged.
				if (resultCode == 1) {
					success = true;
				} else {
					success = false;
				}
				pkgName = intent.getStringExtra("PACKAGE_NAME");
				String fileName = intent.getStringExtra("FILE_NAME");
				Log.d(TAG, "KONKA PACKAGE_ADDED:" + pkgName + " resultCode = " + resultCode + ",fileName=" + fileName);
				AppHelper.appInstallFinish(pkgName);
				if (success) {
					for (Observer o : mObservers) {
						o.onAppAdded(pkgName);
					}
				} else {
					for (Observer o : mObservers) {
						o.onAppInstallFailed(pkgName, resultCode);
					}
				}
				
				
			}
			// This action has no result code, so it always counts as success and is logged as
			// resultCode 1.
			if (intent.getAction().equals("com.android.packageinstaller.action.APP_INSTALL_SUCCESS")) {
				String pkgName;
				pkgName = intent.getStringExtra("INSTALL_PACKAGE_NAME");
				String fileName = intent.getStringExtra("INSTALL_APP_NAME");
				Log.d(TAG, "KONKA PACKAGE_ADDED:" + pkgName + " resultCode = " + 1 + ",fileName=" + fileName);
				AppHelper.appInstallFinish(pkgName);
				for (Observer o : mObservers) {
					o.onAppAdded(pkgName);
				}
			}
		}
	};

}
