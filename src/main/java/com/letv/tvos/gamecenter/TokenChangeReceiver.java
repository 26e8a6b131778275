/*
 * Drops install bookkeeping for a package named by the broadcast: its queued ItemData is removed,
 * a remove-map broadcast goes out and its downloads are cancelled.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.DownloadHelper;

final class TokenChangeReceiver extends BroadcastReceiver {
  // Fields

  final AndroidApplication app;

  // -- Constructors

  TokenChangeReceiver(AndroidApplication app) {
    this.app = app;
  }

  // -- android.content.BroadcastReceiver Methods

  @Override
  public final void onReceive(Context context, Intent intent) {
    String packageName = ApkInstaller.getPackageName(intent);
    // When ApkInstaller finds no package name in the intent, nothing is changed.
    if (packageName != null) {
      ApkInstaller.getInstance().removeItem(packageName);
      AndroidApplication.sendRemoveMapBroadcast(AndroidApplication.instance);
      DownloadHelper.initialize(context).cancelUserDownloads(AndroidApplication.instance,
          packageName);
    }
  }
}
