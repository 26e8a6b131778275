/*
 * Plays a video on a SurfaceView by driving a MediaPlayerWrapper through integer states shared
 * with its listener classes. currentState holds what the player has reached, and targetState holds
 * what the caller last asked for. This lets start, pause and seek requests made before the player
 * or surface is ready be carried out later by PreparedListener and SurfaceCallback. A player is
 * built only once both a URI from setVideoPath and a surface holder exist. In time-shift mode the
 * path gets a start and end time appended, and seeks reopen the stream instead of seeking the
 * player.
 */
package com.letv.tvos.gamecenter.application.media;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public class TvieVideoView extends SurfaceView
{
  String logTag = "VideoView";
  /**
   * The code sets 1 after prepare is requested, 2 when prepared, 3 in start, 4 in pause, 5 on
   * completion, -1 on error, and 0 on init and release.
   */
  int currentState = 0;
  /**
   * start and pause set this even when the player cannot act, and PreparedListener and
   * surfaceChanged begin playback when it is 3.
   */
  int targetState = 0;
  SurfaceHolder surfaceHolder = null;
  MediaPlayerWrapper mediaPlayer = null;
  /**
   * Stays zero until a listener reports a nonzero size, and onMeasure skips aspect fitting while
   * either dimension is zero.
   */
  int videoWidth;
  int videoHeight;
  boolean mediaReady;
  private String videoPath;
  int surfaceWidth;
  int surfaceHeight;
  MediaPlayer.OnCompletionListener completionListener;
  MediaPlayer.OnPreparedListener preparedListener;
  MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
  MediaPlayer.OnPreparedListener internalPreparedListener = new PreparedListener(this);
  private MediaPlayer.OnCompletionListener internalCompletionListener = new CompletionListener(this);
  MediaPlayer.OnErrorListener errorListener;
  /**
   * A position requested while the player was not playable. PreparedListener or surfaceChanged
   * applies it later, and each new open resets it to 0.
   */
  int seekWhenReady;
  private MediaPlayer.OnErrorListener internalErrorListener = new ErrorListener(this);
  int bufferPercent;
  private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new BufferingUpdateListener(this);
  MediaPlayer.OnInfoListener infoListener;
  private MediaPlayer.OnInfoListener internalInfoListener = new InfoListener(this);
  boolean wasPrepared;
  boolean wasStarted;
  SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
  private Map<String, String> headers;
  private boolean fillScreen;
  Context context;
  /**
   * -1 means unknown. getDuration fills it from the player, or in time-shift mode computes it from
   * endTime and baseOffset.
   */
  private int cachedDuration;
  private Uri videoUri;
  /**
   * The time-shift fields baseOffset, seekTarget, endTime and timeSlack are compared against
   * System.currentTimeMillis, so they share its millisecond scale.
   */
  private long baseOffset;
  /**
   * The player position taken as zero for time-shift elapsed time, reset to 0 with each new
   * player.
   */
  private int positionBase;
  private long seekTarget;
  private long endTime;
  private long timeSlack;
  private boolean timeShifting;
  private StartListener startListener;
  private boolean surfaceTypeSimple;

  /**
   * Each constructor records the context used for dialogs, broadcasts and resources, and registers
   * the surface callback through initVideoView.
   */
  public TvieVideoView(Context context)
  {
    super(context);
    this.context = context;
    initVideoView();
  }

  public TvieVideoView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
    this.context = context;
    initVideoView();
  }

  public TvieVideoView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.context = context;
    initVideoView();
  }

  /**
   * Builds the URI, picks the surface type, clears any pending seek and opens a player. A
   * time-shift path gets "/start,end,5000" appended: baseOffset 1000, no later seekTarget and
   * endTime 9000 give "path/1000,9000,5000".
   */
  private void openVideo(String path)
  {
    if (this.timeShifting)
    {
      // Time-shifted streams get the start and end times appended to the path
      long startTime;
      // The start is the later of seekTarget and baseOffset, so a seek inside the window replaces
      // the window start.
      if (this.seekTarget > this.baseOffset)
        startTime = this.seekTarget;
      else
        startTime = this.baseOffset;
      // A start more than timeSlack past the current clock is refused: it is logged and nothing
      // opens.
      if (startTime > System.currentTimeMillis() + this.timeSlack)
      {
        Log.e(this.logTag, "time error path : " + path.concat("/" + startTime + "," + this.endTime));
        return;
      }
      path = path.concat("/" + startTime + "," + this.endTime + ",5000");
    }
    Uri uri = Uri.parse(path);
    this.videoUri = uri;
    uri.getPath();
    if (uri != null)
    {
      // m3u8 URIs on SDK 10 or lower get surface type 0, and everything else gets type 3.
      if (this.videoUri.toString().contains("m3u8") && Build.VERSION.SDK_INT <= 10)
      {
        getHolder().setType(0);
        this.surfaceTypeSimple = false;
      }
      else
      {
        getHolder().setType(3);
        this.surfaceTypeSimple = true;
      }
    }
    this.headers = null;
    // Any pending seek is dropped here, because in time-shift mode the seek travels in the path
    // instead.
    this.seekWhenReady = 0;
    // Does nothing until surfaceCreated has stored a holder, and that callback then opens the
    // player itself.
    openMediaPlayer();
    requestLayout();
    invalidate();
  }

  /**
   * Zeroes the size and both states and registers surfaceCallback, which is how surface creation
   * later reaches openMediaPlayer.
   */
  private void initVideoView()
  {
    this.videoWidth = 0;
    this.videoHeight = 0;
    getHolder().addCallback(this.surfaceCallback);
    this.currentState = 0;
    this.targetState = 0;
  }

  /**
   * Creates and prepares a new player for videoUri on the current surface. It returns at once
   * unless both the URI and the holder are present.
   */
  final void openMediaPlayer()
  {
    if ((this.videoUri == null) || (this.surfaceHolder == null))
      return;
    // Ask the music service to pause while the video plays
    Intent pauseIntent = new Intent("com.android.music.musicservicecommand");
    pauseIntent.putExtra("command", "pause");
    this.context.sendBroadcast(pauseIntent);
    // Passing false drops any previous player but keeps targetState, so a start requested before
    // this still fires in PreparedListener.
    release(false);
    try
    {
      this.mediaPlayer = new MediaPlayerAdapter(new MediaPlayer());
      this.positionBase = 0;
      this.mediaPlayer.setOnPreparedListener(this.internalPreparedListener);
      // In time-shift mode the duration computed by getDuration is kept across reopenings, because
      // getCurrentPosition caps its result at that value.
      if (!this.timeShifting)
        this.cachedDuration = -1;
      this.mediaPlayer.setOnCompletionListener(this.internalCompletionListener);
      this.mediaPlayer.setOnErrorListener(this.internalErrorListener);
      this.mediaPlayer.setOnBufferingUpdateListener(this.internalBufferingListener);
      this.mediaPlayer.setOnInfoListener(this.internalInfoListener);
      this.bufferPercent = 0;
      this.mediaPlayer.setDataSource(this.context, this.videoUri);
      this.mediaPlayer.setDisplay(this.surfaceHolder);
      this.mediaPlayer.setScreenOnWhilePlaying(true);
      // Preparation is asynchronous, so the state stays 1 until PreparedListener sets 2.
      this.mediaPlayer.prepare();
      this.currentState = 1;
      if (this.startListener != null)
        this.startListener.onStart();
    }
    catch (FileNotFoundException fileNotFoundException)
    {
      // A missing file is reported as what 1. The error listener sets both states to -1 and shows
      // the generic message.
      this.internalErrorListener.onError(null, 1, 0);
      Log.e(this.logTag, fileNotFoundException.getMessage(), fileNotFoundException);
    }
    catch (IOException ioException)
    {
      this.currentState = -1;
      this.targetState = -1;
      this.internalErrorListener.onError(null, 1, 0);
    }
    catch (IllegalArgumentException illegalArgumentException)
    {
      this.currentState = -1;
      this.targetState = -1;
      this.internalErrorListener.onError(null, 1, 0);
    }
    catch (Exception exception)
    {
      // Any other exception is only logged and leaves both states unchanged.
      Log.e(this.logTag, exception.getMessage(), exception);
    }
  }

  /**
   * True once a player exists and its state is not 0, 1 or -1. Calls that need a prepared player
   * check this first.
   */
  private boolean isInPlaybackState()
  {
    return (this.mediaPlayer != null) && (this.currentState != -1) && (this.currentState != 0) && (this.currentState != 1);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back, volume, menu and call keys are left to the system
    boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
    if ((isInPlaybackState()) && (isKeyCodeSupported))
    {
      // Play/pause and headset-hook keys toggle playback and are consumed. The stop key pauses if
      // playing but still reaches the superclass.
      if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
      {
        if (this.mediaPlayer.isPlaying())
        {
          pause();
          return true;
        }
        start();
        return true;
      }
      if ((keyCode == KeyEvent.KEYCODE_MEDIA_STOP) && (this.mediaPlayer.isPlaying()))
        pause();
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Fits the video's aspect ratio inside the offered space unless fillScreen is set. For a
   * 1280x720 video offered 1000x1000, 1280*1000 > 720*1000, so the height becomes 720*1000/1280 =
   * 562 and the result is 1000x562.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Under an unspecified spec, getDefaultSize returns the video size itself.
    int i = getDefaultSize(this.videoWidth, widthMeasureSpec);
    int j = getDefaultSize(this.videoHeight, heightMeasureSpec);
    if ((!this.fillScreen) && (this.videoWidth > 0) && (this.videoHeight > 0))
    {
      if (this.videoWidth * j > this.videoHeight * i)
        j = this.videoHeight * i / this.videoWidth;
      else if (this.videoWidth * j < this.videoHeight * i)
        i = this.videoWidth * j / this.videoHeight;
    }
    setMeasuredDimension(i, j);
  }

  /**
   * Touch and trackball events are never consumed here, so they pass on to other handlers.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    return false;
  }

  @Override
  public boolean onTrackballEvent(MotionEvent event)
  {
    return false;
  }

  /**
   * Seeks now if the player is playable. Otherwise it stores the position for PreparedListener or
   * surfaceChanged to apply.
   */
  public final void seekTo(int position)
  {
    if (isInPlaybackState())
    {
      if (this.timeShifting)
      {
        // The target is capped at the current clock plus timeSlack. With endTime 100000, a limit
        // of 95000 is within 10000 of the end, so seekTarget becomes 90000. A limit of 50000 is
        // kept as is.
        long target = position + this.baseOffset;
        long limit = System.currentTimeMillis() + this.timeSlack;
        if (target <= limit)
          limit = target;
        // Stay at least ten seconds before the end of the stream
        this.seekTarget = this.endTime - limit <= 10000L ? this.endTime - 10000L : limit;
        // Reopens the stream with seekTarget as its start instead of seeking the current player.
        openVideo(this.videoPath);
      }
      else
      {
        this.mediaPlayer.seekTo(position);
      }
      this.seekWhenReady = 0;
    }
    else
    {
      this.seekWhenReady = position;
    }
  }

  /**
   * On the first call, sizes the view to the display's pixel size and sets fillScreen, which also
   * turns off aspect fitting in onMeasure. Later calls change nothing.
   */
  public final void setFullScreen(boolean fullScreen)
  {
    if (!this.fillScreen)
    {
      this.fillScreen = true;
      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      if (this.fillScreen)
      {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        layoutParams.height = displayMetrics.heightPixels;
        layoutParams.width = displayMetrics.widthPixels;
      }
      setLayoutParams(layoutParams);
    }
  }

  /**
   * The target becomes 4 even when nothing is playing, which cancels a pending start so
   * PreparedListener leaves the player idle.
   */
  public final void pause()
  {
    if ((isInPlaybackState()) && (this.mediaPlayer.isPlaying()))
    {
      this.mediaPlayer.pause();
      this.currentState = 4;
    }
    this.targetState = 4;
  }

  /**
   * In state 6 without a surface, it only records target 7, which surfaceCreated checks before
   * reattaching the display. In state 8 it opens a new player.
   */
  public final void resume()
  {
    if ((this.surfaceHolder == null) && (this.currentState == 6))
      this.targetState = 7;
    else if (((this.mediaPlayer == null) || (this.currentState != 6)) && (this.currentState == 8))
      openMediaPlayer();
  }

  /**
   * In time-shift mode the duration is the window length plus 5: endTime 60000 and baseOffset
   * 10000 give 50005. Otherwise the player's value is cached while playable, and the cache is
   * reset to -1 when not.
   */
  public final int getDuration()
  {
    int duration;
    if (this.timeShifting)
    {
      duration = (int)(this.endTime - this.baseOffset + 5L);
      this.cachedDuration = duration;
    }
    else if (isInPlaybackState())
    {
      // A cache of 0 or less is fetched again, so a player that reported no duration is asked
      // again on each call.
      if (this.cachedDuration > 0)
      {
        duration = this.cachedDuration;
      }
      else
      {
        this.cachedDuration = this.mediaPlayer.getDuration();
        duration = this.cachedDuration;
      }
    }
    else
    {
      this.cachedDuration = -1;
      duration = this.cachedDuration;
    }
    return duration;
  }

  /**
   * In time-shift mode the result is the player's time since positionBase plus the seek offset,
   * capped at cachedDuration. Base 800, player 5800, seekTarget 60000 and baseOffset 10000 give
   * 5000 + 50000 = 55000, which becomes 50005 if that is the cached duration. Outside time-shift
   * mode the result is the player's position when playable, or 0.
   */
  public final int getCurrentPosition()
  {
    int position = 0;
    if ((this.timeShifting) && (this.mediaPlayer != null))
    {
      // While the base is 500 or less it is retaken from the player, so early readings set the
      // zero point.
      if (this.positionBase <= 500)
        this.positionBase = this.mediaPlayer.getCurrentPosition();
      int elapsed = this.mediaPlayer.getCurrentPosition() - this.positionBase;
      // If the player's position falls below the base, the base moves down and this reading stays
      // 0.
      if (elapsed < 0)
        this.positionBase = this.mediaPlayer.getCurrentPosition();
      else
        position = elapsed;
      if (this.seekTarget > 0L)
        position = (int)(position + (this.seekTarget - this.baseOffset));
      if (position >= this.cachedDuration)
        position = this.cachedDuration;
    }
    else if (isInPlaybackState())
    {
      position = this.mediaPlayer.getCurrentPosition();
    }
    return position;
  }

  public final boolean isPlaying()
  {
    return (isInPlaybackState()) && (this.mediaPlayer.isPlaying());
  }

  /**
   * Replaces the internal listener rather than wrapping it. The next player built by
   * openMediaPlayer reports to this listener, and bufferPercent is then no longer updated.
   */
  public final void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener)
  {
    this.internalBufferingListener = listener;
  }

  /**
   * This and the next setters store application callbacks that the internal listeners forward to,
   * and the player itself keeps the internal ones.
   */
  public final void setOnCompletionListener(MediaPlayer.OnCompletionListener listener)
  {
    this.completionListener = listener;
  }

  public final void setOnErrorListener(MediaPlayer.OnErrorListener listener)
  {
    this.errorListener = listener;
  }

  public final void setOnInfoListener(MediaPlayer.OnInfoListener listener)
  {
    this.infoListener = listener;
  }

  public final void setOnPreparedListener(MediaPlayer.OnPreparedListener listener)
  {
    this.preparedListener = listener;
  }

  /**
   * The listener runs in openMediaPlayer after each prepare request that does not throw.
   */
  public final void setOnStartListener(StartListener listener)
  {
    this.startListener = listener;
  }

  /**
   * The path is kept so time-shift seeks can reopen it with a new start time.
   */
  public final void setVideoPath(String path)
  {
    this.videoPath = path;
    openVideo(path);
  }

  /**
   * Read by openVideo, seekTo, getDuration and getCurrentPosition. Set it before setVideoPath so
   * the path gets its time range.
   */
  public final void setTimeShiftMode(boolean timeShifting)
  {
    this.timeShifting = timeShifting;
  }

  public final boolean isTimeShiftMode()
  {
    return this.timeShifting;
  }

  /**
   * The target becomes 3 even when not playable, so PreparedListener or surfaceChanged starts
   * playback once they can.
   */
  public final void start()
  {
    if (isInPlaybackState())
    {
      this.mediaPlayer.start();
      this.currentState = 3;
    }
    this.targetState = 3;
  }

  /**
   * Resets, then releases, the player. With false the requested target survives for a reopen, and
   * surfaceDestroyed passes true to clear it.
   */
  final void release(boolean clearTargetState)
  {
    if (this.mediaPlayer != null)
    {
      this.mediaPlayer.reset();
      this.mediaPlayer.release();
      this.mediaPlayer = null;
      this.currentState = 0;
      if (clearTargetState)
        this.targetState = 0;
    }
  }

  /**
   * Stops, then releases, the player and clears both states, so no later surface change restarts
   * playback.
   */
  public final void stopPlayback()
  {
    if (this.mediaPlayer != null)
    {
      this.mediaPlayer.stop();
      this.mediaPlayer.release();
      this.mediaPlayer = null;
      this.currentState = 0;
      this.targetState = 0;
    }
  }
}
