/*
 * Re-runs the activity's download query each time the observed data set reports a change;
 * invalidation is not overridden.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.database.DataSetObserver;

final class DetailDataSetObserver
  extends DataSetObserver
{
  final AppDetailActivity activity;
  
  private DetailDataSetObserver(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  
  /**
   * The byte argument is ignored; this constructor only delegates to the private one.
   */
  DetailDataSetObserver(AppDetailActivity paramAppDetailActivity, byte paramByte) {this(paramAppDetailActivity);}
  

  @Override
  public final void onChanged()
  {
    AppDetailActivity.queryDownloads(activity);
  }
}
