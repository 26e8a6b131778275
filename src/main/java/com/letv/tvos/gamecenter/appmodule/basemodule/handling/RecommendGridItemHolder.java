/*
 * Caches the four views of one recommend tile. RecommendFriendGridAdapter.getView stores it as the
 * tile's tag and reads it back on rebind and on focus change.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class RecommendGridItemHolder {
    public AsyncImageView avatarView;
    public View headContainer;
    public TextView nameView;
    public ImageView recommendIcon;
    final RecommendFriendGridAdapter adapter;

    public RecommendGridItemHolder(RecommendFriendGridAdapter recommendFriendGridAdapter) {
        this.adapter = recommendFriendGridAdapter;
    }
}
