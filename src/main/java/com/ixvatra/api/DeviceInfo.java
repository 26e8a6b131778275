/*
 * Process-wide singleton that reads hardware facts from Build, the display metrics,
 * ActivityManager and the data partition on every call, with nothing cached.
 */
package com.ixvatra.api;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

/** What the server is told of this device when it registers. */
public class DeviceInfo {
	private static DeviceInfo sInstance;
	private final Context mContext;

	private DeviceInfo(Context context) {
		// Keeps the application context so the singleton does not hold on to an Activity.
		mContext = context.getApplicationContext();
	}

	public static synchronized DeviceInfo getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DeviceInfo(context);
		}
		return sInstance;
	}

	public String getDeviceType() {
		// A system property of this name overrides Build.MODEL when it is set.
		return System.getProperty("xu_letv_model", Build.MODEL);
	}

	public String getProductID() {
		return Build.PRODUCT;
	}

	public String getReslution() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// Current display size in pixels, width first, e.g. 1920x1080.
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public String getCPUName() {
		return Build.HARDWARE;
	}

	public String getGPUName() {
		return Build.BOARD;
	}

	/** Total memory in MB. */
	public long getRAMSize() {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
		// Shifting right by 20 divides bytes by 1,048,576 and drops the remainder; 2,147,483,648
		// bytes gives 2048.
		return mi.totalMem >> 20;
	}

	/** Size of the data partition in MB. */
	public long getROMSize() {
		// getTotalSpace counts the whole partition, not its free space.
		return Environment.getDataDirectory().getTotalSpace() >> 20;
	}
}
