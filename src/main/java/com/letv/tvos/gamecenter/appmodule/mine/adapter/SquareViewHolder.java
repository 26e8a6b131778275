/*
 * Holds the views of one square tile in MineAdapter as public fields, plus a back-reference to the
 * adapter. The constructor sets only that reference, so every view field stays null until other
 * code assigns it.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class SquareViewHolder {

    public LinearLayout container;
    public TextView nameText;
    public TextView countText;
    public LinearLayout devicesLayout;
    public View divider;
    public LinearLayout titleLayout;
    public LinearLayout infoLayout;
    public AsyncImageView iconImage;
    public LinearLayout tagLayout;
    public TextView titleText;
    public ImageView badgeIcon;
    public ImageView arrowIcon;
    public ImageView stateIcon;
    public TextView sizeText;
    public TextView subtitleText;
    public TextView devicesText;
    final MineAdapter host;

    SquareViewHolder(MineAdapter adapter) {
        host = adapter;
    }
}
