/*
 * Focus handler for normal game tiles. It reads the GameViewHolder stored in each tile's tag and
 * forwards the focus state to the adapter's listener.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.text.TextUtils;
import android.view.View;

import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

/**
 * 具体游戏获取焦点的监听
 *
 */
final class ItemFocusListener implements OnTileFocusChangeListener {
    final ThreeDimensionalGameAdapter adapter;

    ItemFocusListener(ThreeDimensionalGameAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onFocusChange(View v, boolean hasFocus, int position) {
        final GameViewHolder holder = (GameViewHolder) v.getTag();
        if (holder != null) {
            // Focused: the name scrolls as a marquee, and the device icon row appears, but only
            // for non-top games with a non-empty device list.
            if (hasFocus) {
                holder.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                if (holder.game != null && !holder.game.isTop2) {
                    if (holder.game.devices != null && !holder.game.devices.isEmpty()) {
                        holder.container.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Unfocused: the name is cut with an ellipsis and the device row is hidden.
                holder.nameView.setEllipsize(TextUtils.TruncateAt.END);
                holder.container.setVisibility(View.GONE);
            }
        }
        // The shared description text is cleared on every focus change, whether focus is gained or
        // lost, and even when the tag is null.
        adapter.descriptionView.setText("");
        // Only the focus flag is passed on to the host.
        if (adapter.listener != null) {
            ThreeDimensionalGameModel game = holder != null ? holder.game : null;
            adapter.listener.onItemFocusChanged(hasFocus);
        }

    }


}
