/*
 * Closes the hosting EditUserActivity whenever a broadcast reaches it, and swaps the closing
 * transition for a fade-in plus a custom exit animation. The byte constructor only forwards to the
 * private one.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.R;

final class EditFinishReceiver extends BroadcastReceiver
{
  final EditUserActivity activity;

  private EditFinishReceiver(EditUserActivity paramEditUserActivity)
  {
    super();
    this.activity = paramEditUserActivity;
  }

  EditFinishReceiver(EditUserActivity paramEditUserActivity, byte paramByte)
  {
    this(paramEditUserActivity);
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    this.activity.finish();
    // Called right after finish so this animation pair applies to the closing transition.
    this.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.anim_recommend_out);
  }
}
