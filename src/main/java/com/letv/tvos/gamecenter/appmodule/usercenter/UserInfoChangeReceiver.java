/*
 * Reloads the user-center profile whenever the user-info change broadcast arrives;
 * EditResultListener sends that broadcast after a successful save. The byte constructor only
 * forwards to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserInfoChangeReceiver extends BroadcastReceiver
{
  final UserCenterActivity activity;

  private UserInfoChangeReceiver(UserCenterActivity paramUserCenterActivity)
  {
    super();
    this.activity = paramUserCenterActivity;
  }

  UserInfoChangeReceiver(UserCenterActivity paramUserCenterActivity, byte paramByte)
  {
    this(paramUserCenterActivity);
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    UserCenterActivity.loadUserInfo(this.activity);
  }
}
