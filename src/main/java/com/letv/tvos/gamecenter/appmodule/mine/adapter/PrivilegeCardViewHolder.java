/*
 * Caches one privilege-card tile's views plus the per-tile state PrivilegeCardAdapter carries
 * between bind and focus calls.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardEntireInfoModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class PrivilegeCardViewHolder {
    AsyncImageView                     cardIcon;
    AsyncImageView                     moneyIcon;
    RelativeLayout                     descContainer;
    TextView                           statusText;
    LinearLayout                       timeContainer;
    TextView                           timeText;
    /**
     * Set by bindItem; lets onFocusChange keep the description hidden on the add tile.
     */
    boolean                            isAddItem;
    /**
     * Card last bound; left unchanged when this tile is later bound as the add tile.
     */
    public PrivilegeCardEntireInfoModel card;
    public String                      statTag; // 统计信息

    final PrivilegeCardAdapter         owner;

    public PrivilegeCardViewHolder(PrivilegeCardAdapter adapter) {
        owner = adapter;
    }

}
