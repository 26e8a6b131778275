package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQueryBuilder;

final class DownloadCompleteReceiver extends BroadcastReceiver {
  final AndroidApplication app;

  DownloadCompleteReceiver(AndroidApplication application) {
    this.app = application;
  }

  @Override
  public final void onReceive(Context context, Intent paramIntent) {
    long downloadId = paramIntent.getLongExtra("extra_download_id", -1);

    if (downloadId == -1) {
      return;
    }

    DownloadQueryBuilder queryBuilder = new DownloadQueryBuilder();

    DownloadHelper.initialize(AndroidApplication.instance).getDownloadManager()
        .query(queryBuilder.byId(downloadId), new DownloadStatusCallback(this, context));
  }
}
