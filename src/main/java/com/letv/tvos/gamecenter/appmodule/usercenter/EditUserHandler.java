package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.os.Handler;
import android.os.Message;

/**
 * On message 100, if a description jump is pending, it opens the page for the intent's edit type
 * (0 when absent), reloads user info and clears the pending jump.
 */
final class EditUserHandler extends Handler
{
  final EditUserActivity activity;

  EditUserHandler(EditUserActivity paramEditUserActivity)
  {
    super();
    this.activity = paramEditUserActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 100:
      if (this.activity.needsDescJump)
      {
        int i = this.activity.getIntent().getIntExtra("edit_user_desc_type", 0);
        EditUserActivity.updateTitle(this.activity, i);
        EditUserActivity.loadUserInfo(this.activity, false);
        // Once only: each later reload or save also ends in onScrollEnd, which would jump back.
        this.activity.needsDescJump = false;
      }
      break;
    default:
      break;
    }
  }
}
