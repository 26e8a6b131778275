/*
 * Static helpers that ask the PackageManager about this app and other installed packages, and that
 * launch a game by package name. Lookup failures are caught, printed and turned into a fallback
 * value (0, an empty string, -1, null or false) instead of being thrown. launchApp starts the
 * game's launcher activity, and only after a successful start does it report the event. It then
 * sends a last-play request answered by OpenGameListener and, for a logged-in user, a draw-chance
 * request answered by RaffleChanceListener.
 */
package com.letv.tvos.gamecenter.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

public final class PackageUtils {
  /**
   * Reads this app's own versionCode, returning 0 if its own package lookup throws
   * NameNotFoundException.
   */
  public static int getVersionCode(Context context) {
    int versionCode = 0;
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionCode = pi.versionCode;
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    String message = "gamecenter current version code:" + versionCode;
    return versionCode;
  }

  /**
   * Returns the package's info including meta-data, or null when the package is not installed.
   */
  public static PackageInfo getPackageInfo2(Context context, String packageName) {
    PackageManager pm = context.getPackageManager();
    try {
      PackageInfo info = pm.getPackageInfo(packageName,
          PackageManager.GET_META_DATA);
      if (info != null) {
        return info;
      }
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns false for a null model, for a package with no launcher intent, or when startActivity
   * throws ActivityNotFoundException. None of the reports or requests are sent in those cases.
   */
  public static boolean launchApp(final Context context, AppDetailModel model) {
    boolean launchSuccess = false;
    if (model != null) {
      Intent intent = null;
      PackageManager pm = context.getPackageManager();
      intent = pm.getLaunchIntentForPackage(model.packageName);
      if (intent != null) {
        // NEW_TASK is required when context is not an Activity. setFlags also replaces any flags
        // the launch intent already had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          context.startActivity(intent);
          launchSuccess = true;
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();
        }
        if (launchSuccess) {
          // Everything below runs only after startActivity returned, so a failed launch is never
          // reported.
          EventReporter.reportEvent("APP_START", String.valueOf(model.id));
          IRequest<Boolean> lastPlayRequest = RequestMaker.getInstance()
              .getLastPlayReportRequest(model.packageName);
          HttpRequestManager.getInstance().start(lastPlayRequest,
              new OpenGameListener(model, context));
          if (AndroidApplication.instance.isLoggedIn()) {
            // 获取抽奖机会只有在登录情况下
            String type = "START";
            IRequest<RaffleChanceModel> firstDrawRequest = RequestMaker.getInstance()
                .getFirstDownOrStartGetDrawRequest(model.packageName, type);
            HttpRequestManager.getInstance()
                .start(firstDrawRequest, new RaffleChanceListener(context));
          }
        }
      }
    }
    return launchSuccess;
  }

  /**
   * Returns an empty string, not null, when this app's own package lookup fails.
   */
  public static String getVersionName(Context context) {
    String versionName = "";
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionName = pi.versionName;
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    String message = "gamecenter current version name:" + versionName;
    return versionName;
  }

  /**
   * True exactly when getPackageInfo returns without throwing. A missing package is the normal
   * false case, yet it still prints a stack trace.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    boolean isInstalled = false;
    PackageManager pm = context.getPackageManager();
    try {
      PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
      if (packageInfo != null) {
        isInstalled = true;
      }
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    return isInstalled;
  }
  
  /**
   * Returns -1 for a package that is not installed, otherwise its versionCode widened to long.
   */
  public static long getPackageVersionCode(Context context, String packageName) {
    long versionCode = -1l;
    PackageManager pm = context.getPackageManager();
    PackageInfo info = null;
    try {
      info = pm.getPackageInfo(packageName, 0);
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    if (info != null) {
      versionCode = info.versionCode;
    }
    return versionCode;
  }

  /**
   * Looks for a receiver named com.android.packageinstaller.InstallQuietReceiver, compared
   * ignoring case, in the system package installer. Returns false if the installer package is
   * absent or declares no receivers.
   */
  public static boolean hasQuietInstaller(Context context) {
    PackageInfo info = null;
    try {
      PackageManager pm = context.getPackageManager();
      info = pm.getPackageInfo("com.android.packageinstaller", PackageManager.GET_RECEIVERS);
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    // receivers is null when the package declares none, so it is checked before iterating.
    if (info != null && info.receivers != null) {
      for (ActivityInfo reInfo : info.receivers) {
        if (reInfo.name.equalsIgnoreCase("com.android.packageinstaller.InstallQuietReceiver")) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Returns null for a missing package, unlike getVersionName, which falls back to an empty
   * string.
   */
  public static String getPackageVersionName(Context context, String packageName) {
    String versionName = null;
    PackageManager pm = context.getPackageManager();
    PackageInfo info = null;
    try {
      info = pm.getPackageInfo(packageName, 0);
    } catch (NameNotFoundException e) {
      e.printStackTrace();
    }
    if (info != null) {
      versionName = info.versionName;
    }
    return versionName;
  }
}
