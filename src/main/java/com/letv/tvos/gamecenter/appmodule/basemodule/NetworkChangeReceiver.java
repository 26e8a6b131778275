/*
 * When connectivity returns, restarts a finished video on the detail page, but only while the
 * activity is resumed. With mediaType 1 the single videoUrl is reloaded; otherwise the entry at
 * videoIndex in the app's video list is used.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

final class NetworkChangeReceiver
  extends BroadcastReceiver
{
  final AppDetailActivity activity;
  
  private NetworkChangeReceiver(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  
  NetworkChangeReceiver(AppDetailActivity paramAppDetailActivity, byte paramByte) {this(paramAppDetailActivity);}
  

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)activity.getSystemService("connectivity");
    boolean bool;
    // A network counts as usable only if there is an active network and it reports available.
    if ((localConnectivityManager.getActiveNetworkInfo() != null) && (localConnectivityManager.getActiveNetworkInfo().isAvailable())) {
      bool = true;
    } else {
      bool = false;
    }
    // Broadcasts that arrive while no usable network exists are ignored.
    if (!bool) return;
    // mediaType 1 returns here even when its URL is unusable, so the video list is never tried for
    // it.
    if (activity.mediaType == 1)
    {
      String str = activity.videoUrl;
      // The URL must be non-null, non-blank and not the text "null", and playback must have
      // finished while the activity is resumed.
      if ((str != null) && (!"".equals(str.trim())) && (!"null".equalsIgnoreCase(str)) && (activity.resumed) && (activity.videoFinished)) {
        activity.videoPanel.setVideoPath(activity.videoUrl);
      }
      return;
    }
    // The list path needs hasVideo, a loaded detail and a non-empty videos list, plus the same
    // resumed and finished conditions.
    if ((activity.hasVideo) && (activity.appDetail != null) && (activity.appDetail.videos != null) && (activity.appDetail.videos.size() > 0) && (activity.resumed) && (activity.videoFinished))
    {
      String str = activity.appDetail.videos.get(activity.videoIndex);
      if ((str != null) && (!"".equals(str.trim())) && (!"null".equalsIgnoreCase(str))) {
        activity.videoPanel.setVideoPath(activity.appDetail.videos.get(activity.videoIndex));
      }
    }
  }
}
