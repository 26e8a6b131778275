/*
 * Handles focus changes on tiles in the MineAdapter grid. On focus it switches the tile title to
 * marquee scrolling and shows the handling container when the matching app lists devices. On blur
 * it restores end ellipsis and hides that container. In both cases it then forwards the focus
 * state to the adapter's focusListener when one is set.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class AppDetailFocusListener implements OnTileFocusChangeListener {
    final MineAdapter host;

    AppDetailFocusListener(MineAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus, int index) {
        // The holder comes from the view's tag; a view without one is ignored completely,
        // including the forward to focusListener below.
        MetroViewHolder holder = (MetroViewHolder) view.getTag();
        AppDetailModel detail = null;
        if (holder != null) {
            if (hasFocus) {
                holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                if (host.mineModel != null) {
                    // lastPlays is used only while index is below size minus one: with 3 entries,
                    // indices 0 and 1 read lastPlays, while index 2 takes the recommends branch.
                    if (host.mineModel.lastPlays != null && host.mineModel.lastPlays.size() - 1 > index) {
                        detail = host.mineModel.lastPlays.get(index);
                    } else if (host.mineModel.recommends != null && host.mineModel.recommends.size() > 0) {
                        detail = host.mineModel.recommends.get(0).app;
                    }
                    // The container stays in its current state when no detail was found or it has
                    // no devices.
                    if (detail != null && detail.devices != null && !detail.devices.isEmpty()) {
                        holder.handlingContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.title.setEllipsize(TextUtils.TruncateAt.END);
                holder.handlingContainer.setVisibility(View.GONE);
            }
            if (host.focusListener != null) {
                host.focusListener.onFocusChanged(hasFocus);
            }
        }
    }
}
