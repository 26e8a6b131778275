/*
 * Re-runs the activity's download query whenever the observed content changes; the Handler made in
 * the constructor delivers callbacks on the constructing thread's looper.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.database.ContentObserver;
import android.os.Handler;

final class DetailContentObserver
  extends ContentObserver
{
  final AppDetailActivity activity;
  
  public DetailContentObserver(AppDetailActivity paramAppDetailActivity)
  {
    super(new Handler());activity = paramAppDetailActivity;
  }
  
  @Override
  public final void onChange(boolean paramBoolean)
  {
    AppDetailActivity.queryDownloads(activity);
  }
}
