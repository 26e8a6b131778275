/*
 * Holds the one icon view a MineItemAdapter row uses; which field is set depends on that adapter's
 * viewType.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class MineItemViewHolder {
    AsyncImageView gameIcon;
    AsyncImageView gloryIcon;
    AsyncImageView friendIcon;
    AsyncImageView privilegeIcon;
    
    final MineItemAdapter owner;
    
    MineItemViewHolder(MineItemAdapter adapter) {
        owner = adapter;
    }
}
