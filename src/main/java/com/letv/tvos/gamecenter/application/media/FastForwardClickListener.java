/*
 * Moves the controller's player 15000 ms past its current position, then refreshes the progress
 * display and shows the controller with 6000.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.View;

final class FastForwardClickListener
  implements View.OnClickListener
{
  final TvieMediaController controller;

  FastForwardClickListener(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view)
  {
    int i = this.controller.player.getCurrentPosition() + 15000;
    this.controller.player.seekTo(i);
    this.controller.updateProgress();
    this.controller.show(6000);
  }
}
