/*
 * Connects the video view's player to its drawing surface. Creating the surface stores the holder
 * and opens or reattaches a player. A size change can start a requested playback, and destroying
 * the surface drops the holder and usually releases the player. openMediaPlayer needs both a URI
 * and a holder, so whichever of setVideoPath and surfaceCreated runs last actually opens the
 * video.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.SurfaceHolder;

final class SurfaceCallback
  implements SurfaceHolder.Callback
{
  final TvieVideoView videoView;

  SurfaceCallback(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    this.videoView.surfaceWidth = width;
    this.videoView.surfaceHeight = height;
    boolean isStartRequested = this.videoView.targetState == 3;
    boolean hasMatchingSize = (this.videoView.videoWidth == width) && (this.videoView.videoHeight == height);
    // Playback starts here only when start was requested and the surface size equals the video
    // size.
    if ((this.videoView.mediaPlayer != null) && (isStartRequested) && (hasMatchingSize))
    {
      if (this.videoView.seekWhenReady != 0)
        this.videoView.seekTo(this.videoView.seekWhenReady);
      this.videoView.start();
    }
  }

  @Override
  public final void surfaceCreated(SurfaceHolder holder)
  {
    this.videoView.surfaceHolder = holder;
    // A player in state 6 with target 7 survives a lost surface and only needs the new display.
    // Otherwise a fresh player is opened.
    if ((this.videoView.mediaPlayer != null) && (this.videoView.currentState == 6) && (this.videoView.targetState == 7))
    {
      this.videoView.mediaPlayer.setDisplay(this.videoView.surfaceHolder);
      this.videoView.resume();
    }
    else
    {
      this.videoView.openMediaPlayer();
    }
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder)
  {
    this.videoView.surfaceHolder = null;
    // State 6 keeps its player without a surface, and any other state releases it and clears the
    // target.
    if (this.videoView.currentState != 6)
      this.videoView.release(true);
  }
}
