/*
 * Copies each buffering percentage the player reports into the video view's bufferPercent field,
 * which openMediaPlayer resets to zero for every new player.
 */
package com.letv.tvos.gamecenter.application.media;

import android.media.MediaPlayer;

final class BufferingUpdateListener
  implements MediaPlayer.OnBufferingUpdateListener
{
  final TvieVideoView videoView;

  BufferingUpdateListener(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void onBufferingUpdate(MediaPlayer player, int percent)
  {
    this.videoView.bufferPercent = percent;
  }
}
