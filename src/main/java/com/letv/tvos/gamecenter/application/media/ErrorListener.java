/*
 * Puts the video view into the error state on any player failure and lets the application's error
 * listener handle it first. If that listener does not handle it, a non-cancelable dialog appears,
 * and its button closes the activity. openMediaPlayer also calls this directly with what set to 1
 * when player setup throws.
 */
package com.letv.tvos.gamecenter.application.media;

import android.app.AlertDialog;
import android.media.MediaPlayer;

final class ErrorListener
  implements MediaPlayer.OnErrorListener
{
  final TvieVideoView videoView;

  ErrorListener(TvieVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public final boolean onError(MediaPlayer player, int what, int extra)
  {
    this.videoView.currentState = -1;
    this.videoView.targetState = -1;
    // The dialog appears only if there is no app listener or it returns false, and only while the
    // view is attached to a window, which the dialog needs.
    if (((this.videoView.errorListener == null) || (!this.videoView.errorListener.onError(null, what, extra))) && (this.videoView.getWindowToken() != null))
    {
      int messageId;
      // Code 200 selects the progressive-playback message, and every other code gets the generic
      // one.
      if (what == 200)
        messageId = android.R.string.VideoView_error_text_invalid_progressive_playback;
      else
        messageId = android.R.string.VideoView_error_text_unknown;
      new AlertDialog.Builder(this.videoView.context).setTitle(android.R.string.VideoView_error_title).setMessage(messageId).setPositiveButton(android.R.string.VideoView_error_button, new ErrorDialogClickListener(this)).setCancelable(false).show();
    }
    // Returning true marks the error as handled, so MediaPlayer does not go on to call the
    // completion listener.
    return true;
  }
}
