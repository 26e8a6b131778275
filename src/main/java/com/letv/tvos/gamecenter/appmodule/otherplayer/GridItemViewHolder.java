/*
 * Caches the views of one player card, so OtherPlayerGridAdapter.bindItem looks them up only once
 * per view and keeps the holder in the view's tag, where the click and key listeners read it back.
 * flipped starts true, meaning the card has not been turned yet; the click listener and the login
 * callbacks set it to false.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class GridItemViewHolder {
    public AsyncImageView headImage;
    public AsyncImageView iconImage;
    public RelativeLayout basicInfoLayout;
    public RelativeLayout backgroundLayout;
    public LinearLayout turnLayout;
    public TextView nameText;
    public TextView decorateText;
    public TextView addText;
    public TextView addFriendLabel;
    public TextView taLabel;
    public TextView doInfoText;
    public FrameLayout addFriendLayout;
    public FrameLayout taLayout;
    public ImageView addFriendIcon;
    public ImageView taIcon;
    public Boolean flipped;
    final OtherPlayerGridviewActivity activity;

    GridItemViewHolder(OtherPlayerGridviewActivity activity) {
        super();

        this.activity = activity;
        this.flipped = Boolean.valueOf(true);
    }
}
