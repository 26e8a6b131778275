/*
 * Shows a tile's edit label while the tile has focus and removes it from the layout when focus
 * leaves. The position argument is ignored.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class MetroItemFocusListener
  implements OnTileFocusChangeListener
{
  final UserCenterActivity activity;

  MetroItemFocusListener(UserCenterActivity paramUserCenterActivity)
  {
    this.activity = paramUserCenterActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean, int paramInt)
  {
    // Every tile given this listener must contain this view, or the lookup returns null and
    // setVisibility throws.
    TextView localTextView = (TextView)paramView.findViewById(R.id.tv_metro_view_item_usercenter_edit);
    if (paramBoolean)
    {
      localTextView.setVisibility(View.VISIBLE);
      return;
    }
    localTextView.setVisibility(View.GONE);
  }
}
