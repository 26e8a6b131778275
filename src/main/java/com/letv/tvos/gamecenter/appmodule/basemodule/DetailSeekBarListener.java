/*
 * Seek bar listener whose three callbacks are all empty; the stored activity is never used, so
 * only the SeekBar's own behavior applies.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.widget.SeekBar;

final class DetailSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final AppDetailActivity activity;
  
  DetailSeekBarListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {}
  
  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
