/*
 * Receives download-finished broadcasts and asks the download manager for that download's row. The
 * resulting cursor goes to DownloadStatusCallback together with the context that received the
 * broadcast.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;

final class DownloadCompleteReceiver extends BroadcastReceiver {
  final AndroidApplication app;

  DownloadCompleteReceiver(AndroidApplication application) {
    this.app = application;
  }

  @Override
  public final void onReceive(Context context, Intent paramIntent) {
    long downloadId = paramIntent.getLongExtra("extra_download_id", -1);

    // -1 is the default passed to getLongExtra, so a broadcast without the id extra is ignored.
    if (downloadId == -1) {
      return;
    }

    DownloadQuery queryBuilder = new DownloadQuery();

    // The query is answered through the callback rather than returned, so all status handling
    // happens in DownloadStatusCallback.
    DownloadHelper.initialize(AndroidApplication.instance).getDownloadManager()
        .query(queryBuilder.setFilterById(downloadId), new DownloadStatusCallback(this, context));
  }
}
