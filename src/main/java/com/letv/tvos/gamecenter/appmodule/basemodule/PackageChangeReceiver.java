/*
 * Tracks install and removal of the shown app: a package-added broadcast for it sets the download
 * state to 1, and a package-removed one sets it to 2. Other packages and actions are ignored.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver
  extends BroadcastReceiver
{
  final AppDetailActivity activity;
  
  PackageChangeReceiver(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getDataString();
    // Strips the scheme from the data URI, so "package:com.example.game" becomes
    // "com.example.game"; a string without a colon is kept as is.
    if ((str != null) && (str.contains(":"))) str = str.substring(str.indexOf(":") + 1);
    if ("android.intent.action.PACKAGE_ADDED".equalsIgnoreCase(paramIntent.getAction()))
    {
      // Matching ignores case, and a null package string never matches.
      if ((activity.appDetail == null) || (!activity.appDetail.packageName.equalsIgnoreCase(str))) {
        return;
      }
      activity.downloadState = 1;
      activity.setDownloadState(activity.downloadState);
      return;
    }
    if (("android.intent.action.PACKAGE_REMOVED".equalsIgnoreCase(paramIntent.getAction())) && (activity.appDetail != null) && (activity.appDetail.packageName.equalsIgnoreCase(str)))
    {
      activity.downloadState = 2;
      activity.setDownloadState(activity.downloadState);
    }
  }
}
