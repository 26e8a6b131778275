/*
 * Callback that openMediaPlayer runs right after a new player begins preparing.
 */
package com.letv.tvos.gamecenter.application.media;

public abstract interface StartListener
{
  public abstract void onStart();
}
