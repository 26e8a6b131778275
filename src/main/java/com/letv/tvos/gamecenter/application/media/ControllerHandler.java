/*
 * Runs the media controller's timed jobs on the handler's thread, choosing the job by message
 * code. Code 1 hides the controller. Code 2 refreshes progress and reschedules itself. Code 3
 * applies a pending seek and shows the controller. Code 4 refreshes the clock text every second.
 * Every message is ignored once the controller has no player.
 */
package com.letv.tvos.gamecenter.application.media;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Date;

final class ControllerHandler extends Handler
{
  final TvieMediaController controller;

  ControllerHandler(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (this.controller.player == null)
      return;
    switch (message.what)
    {
    case 1:
      this.controller.hide();
      break;
    case 2:
      if (!this.controller.dragging)
      {
        int i = this.controller.updateProgress();
        // The delay lines the ticks up with whole thousands of updateProgress's result: a result
        // of 12345 gives 1000 - 345 = 655 ms. Ticks stop while the user drags, while the
        // controller is hidden or while playback is paused, and onStopTrackingTouch sends code 2
        // to restart them.
        if ((!this.controller.dragging) && (this.controller.showing) && (this.controller.player.isPlaying()))
          sendMessageDelayed(obtainMessage(2), 1000 - i % 1000);
      }
      break;
    case 3:
      // A negative seekPosition means no seek is pending, so only the show and the refresh run.
      if (this.controller.seekPosition >= 0)
      {
        this.controller.dragging = false;
        this.controller.player.seekTo(this.controller.seekPosition);
      }
      this.controller.show(-1);
      this.controller.updateProgress();
      break;
    case 4:
      this.controller.systemTimeText.setText(this.controller.timeFormat.format(new Date()));
      if (this.controller.systemTimeText.getVisibility() == View.VISIBLE)
        this.controller.handler.sendEmptyMessageDelayed(4, 1000L);
      break;
    default:
      break;
    }
  }
}
