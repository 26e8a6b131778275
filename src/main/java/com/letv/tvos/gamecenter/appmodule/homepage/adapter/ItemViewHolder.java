/*
 * Holds references to the views of one home page tile, together with the tile model and a string
 * tag that the adapter can set alongside them.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class ItemViewHolder {
    AsyncImageView image;
    LinearLayout contentLayout;
    ImageView cornerIcon;
    ImageView topIcon;
    ImageView leftIcon;
    ImageView bottomIcon;
    ImageView rightIcon;
    RelativeLayout rootLayout;
    TextView subtitle;
    TextView title;
    LinearLayout tagLayout;

    public String tag;
    public HomePageItemModel item;
    ImageView overlayIcon;
    /**
     * Adapter that created this holder, set once in the constructor.
     */
    final HomePageAdapter owner;

    public ItemViewHolder(HomePageAdapter homePageAdapter) {
        this.owner = homePageAdapter;
    }
}
