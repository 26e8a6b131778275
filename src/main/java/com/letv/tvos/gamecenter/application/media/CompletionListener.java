/*
 * Marks the video view as finished when the player reaches the end, then passes the event on to
 * the application's completion listener if one is set.
 */
package com.letv.tvos.gamecenter.application.media;

import android.media.MediaPlayer;

final class CompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final TvieVideoView videoView;

  CompletionListener(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void onCompletion(MediaPlayer player)
  {
    // The target also becomes 5, so surfaceChanged will not restart playback, because it only
    // starts when the target is 3.
    this.videoView.currentState = 5;
    this.videoView.targetState = 5;
    // The application listener receives null rather than the player.
    if (this.videoView.completionListener != null)
      this.videoView.completionListener.onCompletion(null);
  }
}
