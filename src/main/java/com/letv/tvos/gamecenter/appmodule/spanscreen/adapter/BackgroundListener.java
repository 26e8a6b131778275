/*
 * Callback that receives the background image URL of the focused spanscreen card.
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen.adapter;

public interface BackgroundListener {
  public void onBackgroundChanged(String url);
}
