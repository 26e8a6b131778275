/*
 * Closes the recommend activity on any broadcast it receives, without checking the action; the
 * byte constructor argument is ignored and only delegates to the private constructor.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecommendFinishReceiver
  extends BroadcastReceiver
{
  final RecommendActivity activity;
  
  private RecommendFinishReceiver(RecommendActivity paramRecommendActivity) {activity = paramRecommendActivity;}
  
  RecommendFinishReceiver(RecommendActivity paramRecommendActivity, byte paramByte) {this(paramRecommendActivity);}
  

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    activity.finish();
  }
}
