/*
 * Flips the controller's full-screen flag and lays the controller out again for the new mode. It
 * then reports the new flag to the registered FullscreenListener, if there is one.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.View;

final class FullscreenClickListener
  implements View.OnClickListener
{
  final TvieMediaController controller;

  FullscreenClickListener(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view)
  {
    this.controller.fullScreenEnabled = !this.controller.fullScreenEnabled;
    this.controller.updateLayoutMode();
    if (this.controller.callback != null)
      this.controller.callback.onFullscreenToggled(this.controller.fullScreenEnabled);
  }
}
