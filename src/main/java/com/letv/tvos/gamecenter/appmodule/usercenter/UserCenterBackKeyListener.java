/*
 * Finishes UserCenterActivity when Back reaches the retry dialog, so backing out of a failed load
 * leaves the page. It returns false, leaving the key unconsumed, and it fires on both key down and
 * key up.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UserCenterBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final UserCenterActivity activity;

  UserCenterBackKeyListener(UserCenterActivity paramUserCenterActivity)
  {
    this.activity = paramUserCenterActivity;
  }

  @Override
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramInt == KeyEvent.KEYCODE_BACK)
      this.activity.finish();
    return false;
  }
}
