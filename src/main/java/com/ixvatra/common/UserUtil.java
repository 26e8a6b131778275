package com.ixvatra.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/** Formatting, package and file helpers of the plaza's screens. */
public class UserUtil {

	public static String getFormatSize(Context context, long size) {
		return Formatter.formatFileSize(context, size);
	}

	/** A download count as shown: 12345 becomes 1.2万 in Chinese, 12.3K otherwise. */
	public static String getFormatDownloadCnt(int count) {
		if (count < 10000) {
			return String.valueOf(count);
		}
		if (com.ixvatra.api.Util.getLang().startsWith("zh")) {
			return String.format("%.1f万", count / 10000f);
		}
		return String.format("%.1fK", count / 1000f);
	}

	/** The installed version code of a package, or -1 when it is not installed. */
	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	/** Hands a downloaded APK to the system installer, which needs to read it and pass its folder. */
	public static void installApk(Context context, String path) {
		File apk = new File(path);
		apk.getParentFile().setExecutable(true, false);
		apk.setReadable(true, false);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean deleteFile(Context context, String path) {
		return path != null && new File(path).delete();
	}

	public static long getPathTotalSize(String path) {
		StatFs fs = new StatFs(path);
		return fs.getBlockCountLong() * fs.getBlockSizeLong();
	}

	public static long getPathAvailableSize(String path) {
		StatFs fs = new StatFs(path);
		return fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
	}
}
