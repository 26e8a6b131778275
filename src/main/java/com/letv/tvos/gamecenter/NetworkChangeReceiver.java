/*
 * Reacts to a broadcast by checking the two account helpers. Whenever either reports an account,
 * the application reloads its initial data; only when both report none does it log out.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.application.account.AccountHelper;
import com.letv.tvos.gamecenter.application.account.AccountTokenHelper;

final class NetworkChangeReceiver extends BroadcastReceiver {
  // Fields

  final AndroidApplication app;

  // -- Constructors

  NetworkChangeReceiver(AndroidApplication app) {
    this.app = app;
  }

  /**
   * Delegates to the one-argument constructor; the byte value is not read.
   */
  NetworkChangeReceiver(AndroidApplication app, byte ignored) {
    this(app);
  }

  // -- android.content.BroadcastReceiver Methods

  @Override
  public final void onReceive(Context context, Intent intent) {
    // An account change is handled online and offline alike; loadInitialData picks the way.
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
