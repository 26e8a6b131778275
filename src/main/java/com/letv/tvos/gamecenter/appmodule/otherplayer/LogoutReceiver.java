package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes OtherPlayerActivity on any broadcast it receives; the activity's filter decides which
 * ones.
 */
final class LogoutReceiver extends BroadcastReceiver {
  final OtherPlayerActivity activity;

  /**
   * The byte argument is ignored.
   */
  LogoutReceiver(OtherPlayerActivity activity, byte b) {
    this(activity);
  }

  private LogoutReceiver(OtherPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    activity.finish();
  }
}
