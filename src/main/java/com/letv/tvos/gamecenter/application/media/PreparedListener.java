/*
 * Completes a player's preparation for the video view. It records the prepared state, tells the
 * application, takes the video size, applies any seek saved while the player was unusable, and
 * starts playback if start was requested earlier.
 */
package com.letv.tvos.gamecenter.application.media;

import android.media.MediaPlayer;

final class PreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final TvieVideoView videoView;

  PreparedListener(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void onPrepared(MediaPlayer player)
  {
    this.videoView.currentState = 2;
    this.videoView.mediaReady = true;
    this.videoView.wasPrepared = this.videoView.wasStarted = true;
    // The application listener gets null, not the player.
    if (this.videoView.preparedListener != null)
      this.videoView.preparedListener.onPrepared(null);
    int width = this.videoView.mediaPlayer.getVideoWidth();
    int height = this.videoView.mediaPlayer.getVideoHeight();
    // A zero dimension keeps the size recorded earlier, for example by VideoSizeListener.
    if ((width != 0) && (height != 0))
    {
      this.videoView.videoWidth = width;
      this.videoView.videoHeight = height;
    }
    // seekTo now passes the playable check, so it acts on the saved position and clears
    // seekWhenReady.
    int seekPosition = this.videoView.seekWhenReady;
    if (seekPosition != 0)
      this.videoView.seekTo(seekPosition);
    if ((this.videoView.videoWidth == 0) || (this.videoView.videoHeight == 0))
    {
      if (this.videoView.targetState == 3)
        this.videoView.start();
    }
    // targetState is 3 here only if start was called while preparing, because start records the
    // target even when the player cannot act yet.
    if (this.videoView.targetState == 3)
      this.videoView.start();
    else if ((!this.videoView.isPlaying()) && (seekPosition == 0))
      this.videoView.getCurrentPosition();
  }
}
