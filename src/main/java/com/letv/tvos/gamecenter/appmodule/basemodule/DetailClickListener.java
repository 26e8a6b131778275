/*
 * Forwards every click on its view to AppDetailActivity.togglePlayback; the clicked view itself is
 * not used.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.view.View;

final class DetailClickListener
  implements View.OnClickListener
{
  final AppDetailActivity activity;
  
  DetailClickListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onClick(View paramView)
  {
    activity.togglePlayback();
  }
}
