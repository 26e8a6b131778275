/*
 * Callback that receives the new full-screen flag after each toggle.
 */
package com.letv.tvos.gamecenter.application.media;

public abstract interface FullscreenListener
{
  public abstract void onFullscreenToggled(boolean fullScreen);
}
