/*
 * Finishes the hosting activity when the attached view is clicked. If the controller's context is
 * not an Activity, the click is a no-op.
 */
package com.letv.tvos.gamecenter.application.media;

import android.app.Activity;
import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final TvieMediaController controller;

  FinishClickListener(TvieMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view)
  {
    if ((this.controller.context instanceof Activity))
      ((Activity)this.controller.context).finish();
  }
}
