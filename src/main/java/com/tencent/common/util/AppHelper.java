/*
 * Wraps Android package-manager and activity calls for installing and removing games.
 * getVersionCode reads the installed version and isPackageInstalledByPackageName builds on it.
 * installApk opens the system installer for a local APK and, when the listener singleton exists,
 * registers the APK path with SilentIstallResultListener; appInstallFinish later cancels that
 * pending check by package name. A true result from installApk only means the installer screen was
 * started.
 */
package com.tencent.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.tencent.commonsdk.log.TvLog;

import java.io.File;
import java.util.Locale;

/**
 * Package helpers of the zone: installed versions, the system installer and uninstaller.
 */
public class AppHelper {
    private static final String TAG = "AppHelper";

    /** The installed version code of the package, or -1 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // Flags of 0 ask for no extra package details; a missing package throws
            // NameNotFoundException rather than returning null.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean isPackageInstalledByPackageName(Context context, String packageName) {
        // Relies on the -1 sentinel from getVersionCode; the null check short-circuits before the
        // package manager is asked.
        return packageName != null && getVersionCode(context, packageName) >= 0;
    }

    /**
     * Hands the APK to the system installer and has SilentIstallResultListener check the result;
     * false when the file is missing or no installer takes it.
     */
    public static boolean installApk(Context context, String apkPath, String packageName) {
        File apk = new File(apkPath);
        if (!apk.exists()) {
            TvLog.logErr(TAG, "installApk no file " + apkPath, true);
            return false;
        }
        // Makes the file readable by every user, not only its owner, so the installer, which runs
        // as another app, can open it.
        apk.setReadable(true, false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Needed because the context may not be an Activity; starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when no activity handles the APK type or the start is refused; nothing is
            // registered with the listener in that case.
            TvLog.logErr(TAG, "installApk " + packageName + " failed: " + e, true);
            return false;
        }
        if (SilentIstallResultListener.getInstance() != null) {
            SilentIstallResultListener.getInstance().addListenerTask(apkPath);
        }
        return true;
    }

    /** An install of the package ended: its pending result check is dropped. */
    public static void appInstallFinish(String packageName) {
        if (SilentIstallResultListener.getInstance() != null && packageName != null) {
            SilentIstallResultListener.getInstance().cancel(packageName);
        }
    }

    public static void uninstallApk(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isLeTvDevice() {
        // Lower-cases with Locale.US so the match ignores case and the device language; for
        // example "Abc" and "Xyz" become "abc xyz" before the substring test.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.US);
        return maker.contains("letv") || maker.contains("leeco");
    }
}
