/*
 * Lists the player operations TvieVideoView uses, so the view works against this interface rather
 * than MediaPlayer itself, and MediaPlayerAdapter implements it over a real MediaPlayer. The
 * listener types are still MediaPlayer's own.
 */
package com.letv.tvos.gamecenter.application.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface MediaPlayerWrapper
{
  /**
   * In MediaPlayerAdapter this starts asynchronous preparation, and completion is reported to the
   * OnPreparedListener.
   */
  public abstract void prepare();

  public abstract void seekTo(int position);

  /**
   * openMediaPlayer catches this IOException and reports it as a playback error.
   */
  public abstract void setDataSource(Context context, Uri uri)
    throws IOException;

  public abstract void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener);

  public abstract void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

  public abstract void setOnErrorListener(MediaPlayer.OnErrorListener listener);

  public abstract void setOnInfoListener(MediaPlayer.OnInfoListener listener);

  public abstract void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

  public abstract void setDisplay(SurfaceHolder holder);

  public abstract void setScreenOnWhilePlaying(boolean screenOn);

  public abstract void start();

  public abstract void stop();

  public abstract void pause();

  public abstract int getVideoWidth();

  public abstract int getVideoHeight();

  public abstract boolean isPlaying();

  public abstract int getCurrentPosition();

  public abstract int getDuration();

  public abstract void release();

  public abstract void reset();
}
