/*
 * When the popup closes, removes pending message 6 and any queued hideControllerTask from the
 * activity's handler, so neither runs after the popup is gone.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.widget.PopupWindow;

final class PopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final AppDetailActivity activity;
  
  PopupDismissListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onDismiss()
  {
    activity.handler.removeMessages(6);
    activity.handler.removeCallbacks(activity.hideControllerTask);
  }
}
