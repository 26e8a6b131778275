/*
 * Click listener with an empty body; setting it makes a view clickable with no action, and the
 * stored activity is never used.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.view.View;

final class NoopClickListener
  implements View.OnClickListener
{
  final AppDetailActivity activity;
  
  NoopClickListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onClick(View paramView) {}
}
