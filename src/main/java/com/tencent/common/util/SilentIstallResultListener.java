/*
 * Detects silent installs that never complete. addListenerTask reads the package name and version
 * from an APK file and schedules a check on the main thread after a fixed delay. If by then the
 * package is absent or has another version, checkInstallResult broadcasts
 * SILENT_INSTALL_FAILED_ACTION, which PackageReceiver turns into onAppInstallFailed(pkg, -1).
 * cancel(packageName) drops the pending checks. getInstance returns null until createInstance has
 * run.
 */
package com.tencent.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.commonsdk.log.TvLog;

public class SilentIstallResultListener {
	private Context mContext;
	//如果在延时时间内没有检测到对应版本安装成功，则代表安装失败
	private final static int CHECK_INSTALL_RESULT_DELAY_MILLIS = 5* 9000;


	public static final String TAG = SilentIstallResultListener.class.getName();



	/**
	 * PackageReceiver filters on this same constant, so the two stay in step.
	 */
	public static final String SILENT_INSTALL_FAILED_ACTION = "com.tencent.tvgame.SILENT_INSTALL_FAILED";

	private static SilentIstallResultListener instance;

	private Handler mHandler;

	/**
	 * Only the first call builds the listener; later calls, even with another context, are
	 * ignored.
	 */
	public static void createInstance(Context ctx) {
		if (instance == null) {
			synchronized (SilentIstallResultListener.class) {
				if (instance == null) {
					instance = new SilentIstallResultListener(ctx);

				}
			}

		}
	}

	public static SilentIstallResultListener getInstance() {
		return instance;
	}

	private SilentIstallResultListener(Context ctx) {
		mContext = ctx;
		// Bound to the main looper, so checks run on the main thread whichever thread scheduled
		// them.
		mHandler = new Handler(Looper.getMainLooper());
	}

	public void addListenerTask(String fileName) {
		TvLog.log(TAG, "addListenerTask", true);
		PackageManager pm = mContext.getPackageManager();
		// Null when the file cannot be parsed as a package archive; then no check is scheduled and
		// only an error is logged.
		PackageInfo info = pm.getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
		if (info != null) {
			String packageName = info.packageName;
			int versionCode = info.versionCode;
			RunnableEx run = new RunnableEx(fileName, packageName, versionCode);
			// The package name is the token that cancel removes by; postAtTime uses the uptime
			// clock, so time in deep sleep does not count toward the delay.
			mHandler.postAtTime(run, packageName, SystemClock.uptimeMillis() + CHECK_INSTALL_RESULT_DELAY_MILLIS);
		} else {
			TvLog.logErr(TAG, "addListenerTask info = null", true);
		}
	}



	/**
	 * Handler matches tokens by object identity, and a null token removes every pending callback,
	 * not just one package's.
	 */
	public void cancel(String packageName) {
		mHandler.removeCallbacksAndMessages(packageName);
	}

	public class RunnableEx implements Runnable {

		String fileName;
		String packageName;
		int versionCode;


		public RunnableEx(String fileName,String packageName,int versionCode){
			this.fileName = fileName;
			this.packageName = packageName;
			this.versionCode = versionCode;

		}
		@Override
		public void run() {
			checkInstallResult(fileName, packageName, versionCode);
		}

	}

	private void checkInstallResult(String fileName, String packageName,int versionCode) {
		TvLog.log(TAG, "checkInstallResult", true);
		PackageManager pm = mContext.getPackageManager();
		PackageInfo info = null;

		try {
			// An uninstalled package throws NameNotFoundException, leaves info null and so takes
			// the failure branch.
			info = pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Success is only logged; nothing is broadcast, so observers hear of it through
		// PackageReceiver's own added events.
		if (info != null && info.versionCode == versionCode) {
			TvLog.log(TAG, "checkInstallResult install succ", true);
		} else {
			Intent intent = new Intent();
			intent.setAction(SILENT_INSTALL_FAILED_ACTION);
			// The package: URI is required to pass the data-scheme rule of PackageReceiver's main
			// filter.
			intent.setData(Uri.parse("package:" + packageName));
			intent.putExtra("filename", fileName);
			intent.putExtra("packagename", packageName);
            mContext.sendBroadcast(intent);
            TvLog.log(TAG, "checkInstallResult install failed", true);

		}
	}
}
