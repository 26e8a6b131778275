/*
 * Handles the button of the playback error dialog by finishing the hosting activity. If the video
 * view's context is not an Activity, the click does nothing.
 */
package com.letv.tvos.gamecenter.application.media;

import android.app.Activity;
import android.content.DialogInterface;

final class ErrorDialogClickListener
  implements DialogInterface.OnClickListener
{
  final ErrorListener parent;

  ErrorDialogClickListener(ErrorListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if ((this.parent.videoView.context instanceof Activity))
      ((Activity)this.parent.videoView.context).finish();
  }
}
