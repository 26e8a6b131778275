package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.widget.ImageView;

import com.letv.tvos.gamecenter.R;

public final class IconBackground {
  public static void setIconBackground(Context mContext, ImageView icon_flag, int iconType) {

    if (icon_flag == null)
      return;

    // The view is always made visible first, even for unknown types, which only clear the image.
    if (icon_flag.getVisibility() == ImageView.INVISIBLE
        || icon_flag.getVisibility() == ImageView.GONE)
      icon_flag.setVisibility(ImageView.VISIBLE);

    switch (iconType) {
      case 1:
        // China locales use the base drawable and others use the _hk variant. Type 2 uses the same
        // drawable everywhere.
        if (LocaleChecker.isChina(mContext))
          icon_flag.setBackgroundResource(R.drawable.icon_last_play_type);
        else
          icon_flag.setBackgroundResource(R.drawable.icon_last_play_type_hk);

        break;
      case 2:
        icon_flag.setBackgroundResource(R.drawable.icon_everyone_play_type);
        break;
      case 3:
        if (LocaleChecker.isChina(mContext))
          icon_flag.setBackgroundResource(R.drawable.icon_newest_install_type);
        else
          icon_flag.setBackgroundResource(R.drawable.icon_newest_install_type_hk);

        break;
      // Only the image drawable is cleared here; a background set earlier stays on the view.
      default:
        icon_flag.setImageDrawable(null);
    }
  }
}
