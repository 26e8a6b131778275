/*
 * Forwards every player info event, with the real player, to the application's info listener if
 * one is set. It returns false, so the event always counts as unhandled.
 */
package com.letv.tvos.gamecenter.application.media;

import android.media.MediaPlayer;

final class InfoListener
  implements MediaPlayer.OnInfoListener
{
  final TvieVideoView videoView;

  InfoListener(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final boolean onInfo(MediaPlayer player, int what, int extra)
  {
    if (this.videoView.infoListener != null)
      this.videoView.infoListener.onInfo(player, what, extra);
    return false;
  }
}
