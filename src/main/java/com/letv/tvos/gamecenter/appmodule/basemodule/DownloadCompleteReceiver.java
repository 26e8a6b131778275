/*
 * When a download-complete broadcast arrives while a detail is loaded, looks up that download by
 * id and hands the resulting cursor to DownloadStatusCallback, which updates the activity's
 * download state.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;

final class DownloadCompleteReceiver
  extends BroadcastReceiver
{
  final AppDetailActivity activity;
  
  DownloadCompleteReceiver(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Without a loaded detail there is no package to match, so the broadcast is dropped before the
    // action is even checked.
    if (activity.appDetail == null) {
      return;
    }
    if (paramIntent.getAction().equals("com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE"))
    {
      // -1 is the default returned when the extra is missing, and such intents trigger no query.
      long l = paramIntent.getLongExtra("extra_download_id", -1L);
      if (l != -1L)
      {
        DownloadHelper.initialize(paramContext);
        DownloadHelper.getDownloadManager().query(new DownloadQuery().setFilterById(l), new DownloadStatusCallback(this, paramContext));
      }
    }
  }
}
