/*
 * Caches the child views of one friend tile. bindItem looks them up with findViewById only on a
 * view's first bind and afterwards reuses them through the view's tag.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.OverlapLayout;

final class ItemViewHolder {
    public View headBackground;
    public RelativeLayout background;
    public LinearLayout itemLayout;
    public TextView nameView;
    public AsyncImageView headImage;
    public TextView totalView;
    public LinearLayout levelLayout;
    public OverlapLayout bottomLayout;
    /**
     * The five medal slots are filled in list order; bindItem hides the slots past the medal
     * count.
     */
    public AsyncImageView medalOne;
    public AsyncImageView medalTwo;
    public AsyncImageView medalThree;
    public AsyncImageView medalFour;
    public AsyncImageView medalFive;
    public TextView bottomText;
    final OtherPlayerFriendListAdapter adapter;

    ItemViewHolder(OtherPlayerFriendListAdapter adapter) {
        this.adapter = adapter;
    }
}
