/*
 * Updates the video view's stored size when the player reports a size change and requests a new
 * layout so onMeasure refits the aspect ratio. It reads the size from the view's player rather
 * than from the callback arguments, and a zero dimension keeps the previous size.
 */
package com.letv.tvos.gamecenter.application.media;

import android.media.MediaPlayer;

final class VideoSizeListener
  implements MediaPlayer.OnVideoSizeChangedListener
{
  final TvieVideoView videoView;

  VideoSizeListener(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void onVideoSizeChanged(MediaPlayer player, int width, int height)
  {
    int videoWidth = this.videoView.mediaPlayer.getVideoWidth();
    int videoHeight = this.videoView.mediaPlayer.getVideoHeight();
    if ((videoWidth != 0) && (videoHeight != 0))
    {
      this.videoView.videoWidth = videoWidth;
      this.videoView.videoHeight = videoHeight;
    }
    if ((this.videoView.videoWidth != 0) && (this.videoView.videoHeight != 0))
      this.videoView.requestLayout();
  }
}
