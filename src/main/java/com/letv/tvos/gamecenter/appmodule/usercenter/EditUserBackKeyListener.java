/*
 * Closes EditUserActivity when Back reaches the dialog this listener is attached to. Returning
 * false leaves the key unconsumed. The key action is not checked, so both the down and the up
 * event call finish.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class EditUserBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final EditUserActivity activity;

  EditUserBackKeyListener(EditUserActivity paramEditUserActivity)
  {
    this.activity = paramEditUserActivity;
  }

  @Override
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramInt == KeyEvent.KEYCODE_BACK)
      this.activity.finish();
    return false;
  }
}
