package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity (OtherPlayerActivity, UserCenterActivity) on any broadcast it receives;
 * the activity's filter decides which ones.
 */
public final class LogoutReceiver extends BroadcastReceiver {
  final Activity activity;

  /**
   * The byte argument is ignored.
   */
  public LogoutReceiver(Activity activity, byte b) {
    this(activity);
  }

  private LogoutReceiver(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    activity.finish();
  }
}
