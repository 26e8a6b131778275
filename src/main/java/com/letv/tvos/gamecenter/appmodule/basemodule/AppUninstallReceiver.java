/*
 * Resets the detail page's download state to 2 when a package broadcast names the app currently
 * shown.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.util.ApkInstaller;

final class AppUninstallReceiver
  extends BroadcastReceiver
{
  final AppDetailActivity activity;
  
  AppUninstallReceiver(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    ApkInstaller.prepare();
    String str = ApkInstaller.getPackageName(paramIntent);
    // The broadcast is ignored when no package name can be read from it or no detail is loaded
    // yet.
    if ((str != null) && (activity.appDetail != null) && (activity.appDetail.packageName.equals(str)))
    {
      activity.downloadState = 2;
      activity.setDownloadState(activity.downloadState);
    }
  }
}
