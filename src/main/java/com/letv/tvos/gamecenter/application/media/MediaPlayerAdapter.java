/*
 * Adapts an Android MediaPlayer to the MediaPlayerWrapper interface that TvieVideoView drives,
 * passing each call straight to the one player given to the constructor. The listener setters
 * register the view's internal listeners directly on that player, so callbacks arrive with the
 * real MediaPlayer. The adapter keeps no state of its own. Calls such as start or getDuration must
 * still follow MediaPlayer's lifecycle order, which TvieVideoView tracks through its state fields.
 */
package com.letv.tvos.gamecenter.application.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class MediaPlayerAdapter
  implements MediaPlayerWrapper
{
  /**
   * The wrapped player is never replaced, so after release the adapter is dead, and TvieVideoView
   * drops its reference to it.
   */
  private MediaPlayer player;

  public MediaPlayerAdapter(MediaPlayer player)
  {
    this.player = player;
  }

  @Override
  public final int getCurrentPosition()
  {
    return this.player.getCurrentPosition();
  }

  @Override
  public final int getDuration()
  {
    return this.player.getDuration();
  }

  @Override
  public final int getVideoHeight()
  {
    return this.player.getVideoHeight();
  }

  @Override
  public final int getVideoWidth()
  {
    return this.player.getVideoWidth();
  }

  @Override
  public final boolean isPlaying()
  {
    return this.player.isPlaying();
  }

  @Override
  public final void pause()
  {
    this.player.pause();
  }

  @Override
  public final void prepare()
  {
    // Uses prepareAsync, so this returns at once. Readiness arrives later through the
    // OnPreparedListener, where TvieVideoView moves to its prepared state.
    this.player.prepareAsync();
  }

  @Override
  public final void release()
  {
    this.player.release();
  }

  @Override
  public final void reset()
  {
    // Returns the player to its idle state. TvieVideoView.release calls this before release when
    // it drops a player.
    this.player.reset();
  }

  @Override
  public final void seekTo(int position)
  {
    this.player.seekTo(position);
  }

  @Override
  public final void setDataSource(Context context, Uri uri)
    throws IOException
  {
    this.player.setDataSource(context, uri);
  }

  @Override
  public final void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener)
  {
    this.player.setOnBufferingUpdateListener(listener);
  }

  @Override
  public final void setOnCompletionListener(MediaPlayer.OnCompletionListener listener)
  {
    this.player.setOnCompletionListener(listener);
  }

  @Override
  public final void setOnErrorListener(MediaPlayer.OnErrorListener listener)
  {
    this.player.setOnErrorListener(listener);
  }

  @Override
  public final void setOnInfoListener(MediaPlayer.OnInfoListener listener)
  {
    this.player.setOnInfoListener(listener);
  }

  @Override
  public final void setOnPreparedListener(MediaPlayer.OnPreparedListener listener)
  {
    this.player.setOnPreparedListener(listener);
  }

  @Override
  public final void setDisplay(SurfaceHolder holder)
  {
    this.player.setDisplay(holder);
  }

  @Override
  public final void setScreenOnWhilePlaying(boolean screenOn)
  {
    this.player.setScreenOnWhilePlaying(true);
  }

  @Override
  public final void start()
  {
    this.player.start();
  }

  @Override
  public final void stop()
  {
    this.player.stop();
  }
}
