package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.os.Handler;
import android.os.Message;

final class SubjectHandler
  extends Handler
{
  final AppSubjectActivity activity;
  
  SubjectHandler(AppSubjectActivity paramAppSubjectActivity) {activity = paramAppSubjectActivity;}
  

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Message 1 turns icons off in the adapter and redraws. It is skipped while no adapter exists.
    case 1:
      if (activity.adapter != null)
      {
        activity.adapter.setIconEnabled(false);
        activity.adapter.notifyDataSetChanged();
      }
      break;
    default: 
      break;
    }
  }
}
