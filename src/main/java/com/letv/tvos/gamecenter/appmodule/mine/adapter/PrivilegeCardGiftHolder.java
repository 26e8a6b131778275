/*
 * Caches the views of one privilege-card gift tile. PrivilegeCardGiftAdapter.bindItem looks them
 * up once and stores the holder in the tile's tag, together with the bound app model and its
 * analytics label. onFocusChange later reads the holder back from that tag.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftAppInfoModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class PrivilegeCardGiftHolder {
    public String statName;
    public PrivilegeCardGiftAppInfoModel model;
    AsyncImageView icon;
    AsyncImageView statusIcon;
    LinearLayout descContainer;
    ImageView getIconView;
    TextView getCountText;
    ImageView gotIconView;
    TextView gotCountText;
    final PrivilegeCardGiftAdapter adapter;

    public PrivilegeCardGiftHolder(PrivilegeCardGiftAdapter adapter) {
        this.adapter = adapter;
    }
}
