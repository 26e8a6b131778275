/*
 * Passes the cursor from an asynchronous download query to the activity's syncDownloadStatus; the
 * manager argument is ignored and this callback does not close the cursor.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.database.Cursor;

import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;

final class DownloadQueryCallback
  implements QueryCallback
{
  final AppDetailActivity activity;
  
  DownloadQueryCallback(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onQueryComplete(DownloadManager paramDownloadManager, Cursor paramCursor)
  {
    activity.syncDownloadStatus(paramCursor);
  }
}
