package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.application.account.AccountHelper;
import com.letv.tvos.gamecenter.application.account.AccountTokenHelper;
import com.letv.tvos.gamecenter.util.NetworkUtils;

final class NetworkChangeReceiver extends BroadcastReceiver {
  // Fields

  final AndroidApplication app;

  // -- Constructors

  private NetworkChangeReceiver(AndroidApplication app) {
    this.app = app;
  }

  NetworkChangeReceiver(AndroidApplication app, byte ignored) {
    this(app);
  }

  // -- android.content.BroadcastReceiver Methods

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (!NetworkUtils.isNetworkAvailable(AndroidApplication.instance)) {
      if (!AccountHelper.hasAccount(AndroidApplication.instance)) {
        if (AccountTokenHelper.hasAccount(AndroidApplication.instance)) {
          app.loadInitialData();
        } else {
          app.logout();
        }
      } else {
        app.loadInitialData();
      }
    }
  }
}
