/*
 * Schedules message 1 on the activity's handler 4000 ms after a scroll begins and again after it
 * finishes; earlier pending copies are not removed, so both can arrive.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import com.letv.tvos.gamecenter.widget.ScrollStateCallback;

final class DetailPlaybackListener
  implements ScrollStateCallback
{
  final AppDetailActivity activity;
  
  DetailPlaybackListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onScrollBegin()
  {
    activity.handler.sendEmptyMessageDelayed(1, 4000L);
  }
  
  @Override
  public final void onScrollFinish()
  {
    activity.handler.sendEmptyMessageDelayed(1, 4000L);
  }
}
