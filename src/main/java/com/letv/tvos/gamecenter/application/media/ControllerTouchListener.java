/*
 * Makes a touch-down on the watched view hide the controller and consume the event while the
 * controller is showing. Any other touch returns false, so the view handles it normally.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.MotionEvent;
import android.view.View;

final class ControllerTouchListener
  implements View.OnTouchListener
{
  final TvieMediaController controller;

  ControllerTouchListener(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (this.controller.showing))
    {
      this.controller.hide();
      return true;
    }
    return false;
  }
}
