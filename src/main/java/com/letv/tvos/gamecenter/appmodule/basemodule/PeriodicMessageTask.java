/*
 * Sends message 2 to the activity's handler and reposts itself every 300 ms, so it keeps repeating
 * until it is removed from the handler.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

final class PeriodicMessageTask
  implements Runnable
{
  final AppDetailActivity activity;
  
  PeriodicMessageTask(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void run()
  {
    activity.handler.sendEmptyMessage(2);
    activity.handler.postDelayed(this, 300L);
  }
}
