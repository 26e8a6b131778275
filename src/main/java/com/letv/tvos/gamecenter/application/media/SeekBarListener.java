/*
 * Ties the controller's seek bar to the player. While the thumb moves, it shows the matching time.
 * While the user holds the thumb, it keeps the controller up and stops the progress ticks. On
 * release, it seeks and restarts the ticks.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.View;
import android.widget.SeekBar;

final class SeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final TvieMediaController controller;

  SeekBarListener(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Progress is read as thousandths of the duration: a duration of 90000 and progress of 250
    // give 22500. The long cast keeps duration times progress from overflowing an int.
    long l = (long)this.controller.player.getDuration() * progress / 1000L;
    if (this.controller.currentTimeText != null)
    {
      String str = this.controller.stringForTime((int)l);
      this.controller.currentTimeText.setText(str);
      if (this.controller.bigTimeText != null)
      {
        this.controller.bigTimeText.setVisibility(View.VISIBLE);
        this.controller.bigTimeText.setText(str);
      }
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
  {
    this.controller.show(3600000);
    // dragging stops handler message 2 from redrawing the bar under the user's thumb.
    this.controller.dragging = true;
    this.controller.handler.removeMessages(2);
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
    this.controller.dragging = false;
    long l = (long)this.controller.player.getDuration() * seekBar.getProgress() / 1000L;
    this.controller.player.seekTo((int)l);
    this.controller.updateProgress();
    this.controller.updatePlayButtons();
    this.controller.show(6000);
    // Restarts the periodic refresh that onStartTrackingTouch removed.
    this.controller.handler.sendEmptyMessage(2);
  }
}
