/*
 * Finishes the subject activity when the back key reaches the dialog; returning false leaves the
 * event unconsumed, so the dialog still gets its default back handling.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SubjectKeyListener
  implements DialogInterface.OnKeyListener
{
  final AppSubjectActivity activity;
  
  SubjectKeyListener(AppSubjectActivity paramAppSubjectActivity) {activity = paramAppSubjectActivity;}
  

  @Override
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    if (paramInt == KeyEvent.KEYCODE_BACK) activity.finish();
    return false;
  }
}
