/*
 * Toggles play and pause through the controller on each click, then shows the controller with
 * 6000.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.View;

final class ShowClickListener
  implements View.OnClickListener
{
  final TvieMediaController controller;

  ShowClickListener(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view)
  {
    this.controller.doPauseResume();
    this.controller.show(6000);
  }
}
