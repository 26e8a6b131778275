/*
 * Focus listener given to each EasyPlayMetroView built by EasyPlayPagerAdapter, holding the page
 * index that view was created with. On focus it switches the tile title to a marquee and shows the
 * control-method container when the tile's first model item is an AppDetailModel with devices. On
 * focus loss it restores the end ellipsis and hides that container. It then maps the tile position
 * to a data index the same way getView does.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay.adapter;

import android.text.TextUtils;
import android.view.View;

import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class PageFocusListener implements OnTileFocusChangeListener {
    final int pageIndex;
    final EasyPlayPagerAdapter owner;

    PageFocusListener(EasyPlayPagerAdapter owner, int pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        MetroViewHolder holder = (MetroViewHolder) v.getTag();
        if (hasFocus) {
            holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            if (holder.itemModel != null && holder.itemModel.items != null && !holder.itemModel.items.isEmpty()) {
                // Only the first entry of the holder's item model decides whether the control
                // icons show.
                AppDetailModel appDetailModel = (AppDetailModel) holder.itemModel.items.get(0);
                if (appDetailModel != null && appDetailModel.devices != null && !appDetailModel.devices.isEmpty()) {
                    holder.handlingContainer.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.handlingContainer.setVisibility(View.GONE);
        }

        if (owner.listener != null) {
            if (DeviceChecker.hasStoreFeature(owner.context)) {
                if (position == 0 && pageIndex == 0) {
                    // 立体游戏卡片没有对应的数据项
                } else {
                    // Page 1, tile 2 maps to item 9 here, matching getView's shifted index.
                    int index = pageIndex * 8 + position - 1;//减1是因为立体游戏独占位置
                    if (index < owner.items.size()) {
                        owner.items.get(index);
                    }
                }
            } else {
                int index = pageIndex * 8 + position;
                if (index < owner.items.size()) {
                    owner.items.get(index);
                }
            }

        }
    }
}
