/*
 * Caches the child views of one section tile: a logged-out prompt (icon, title, description) and a
 * logged-in summary with icon, title, count, optional total, preview grid and empty-state message.
 * MineAdapter2 creates one per tile and stores it in the tile's tag.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GameCenterGridView;

final class NormalItemHolder {

    final MineAdapter2 adapter;

    RelativeLayout root;

    LinearLayout logoutLayout;

    AsyncImageView logoutIcon;

    TextView logoutTitle;

    TextView logoutDesc;

    LinearLayout loginLayout;

    ImageView loginIcon;

    TextView loginTitle;

    TextView loginCount;

    TextView loginTotalCount;

    GameCenterGridView itemGrid;

    LinearLayout emptyLayout;

    TextView emptyTitle;

    TextView emptyDesc;

    NormalItemHolder(MineAdapter2 adapter) {
        this.adapter = adapter;
    }
}
