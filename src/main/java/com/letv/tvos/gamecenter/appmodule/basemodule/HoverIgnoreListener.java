/*
 * Reads the hover event's action but acts on nothing, and returns false, so hover events are never
 * consumed and default hover handling still runs.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.view.MotionEvent;
import android.view.View;

final class HoverIgnoreListener
  implements View.OnHoverListener
{
  final AppDetailActivity activity;
  
  HoverIgnoreListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final boolean onHover(View paramView, MotionEvent paramMotionEvent)
  {
    paramMotionEvent.getAction();
    return false;
  }
}
