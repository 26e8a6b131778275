/*
 * Moves focus between the two buttons of a turned player card with the left and right D-pad keys
 * by switching the activity's focusSide, which GridItemClickListener reads to choose its action.
 * Only key-down events are handled, and nothing changes while the card's flipped flag is true. The
 * left key from side 1 and the right key from side 0 switch sides, call applyItemState and consume
 * the key. The other switches return false, so the key goes on to the view's default handling.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

final class GridItemKeyListener implements View.OnKeyListener {
    final OtherPlayerGridAdapter adapter;
    final View itemView;
    final int position;

    GridItemKeyListener(OtherPlayerGridAdapter adapter, View itemView, int position) {
        super();

        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override  // android.view.View$OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        GridItemViewHolder viewHolder = (GridItemViewHolder) view.getTag();
        // Key-up events return false without touching focusSide.
        if(event.getAction() != KeyEvent.ACTION_DOWN) {
            return handled;
        }

        if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            if(!viewHolder.flipped.booleanValue()) {
                if(this.adapter.activity.focusSide == 0) {
                    this.adapter.activity.focusSide = 1;
                }
                else {
                    // When the activity has a selected position, the animation on the card
                    // background is cleared before the side changes.
                    if(this.adapter.activity.selectedPosition != -1) {
                        ((RelativeLayout)this.itemView.findViewById(R.id.rl_player_gridview_bg)).clearAnimation();
                    }

                    this.adapter.activity.focusSide = 0;
                    this.adapter.activity.applyItemState(view, Boolean.valueOf(true), 0, this.position, this.adapter.items);
                    return true;
                }
            }

            return handled;
        }

        if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if(!viewHolder.flipped.booleanValue()) {
                if(this.adapter.activity.focusSide == 0) {
                    if(this.adapter.activity.selectedPosition != -1) {
                        ((RelativeLayout)this.itemView.findViewById(R.id.rl_player_gridview_bg)).clearAnimation();
                    }

                    this.adapter.activity.focusSide = 1;
                    this.adapter.activity.applyItemState(view, Boolean.valueOf(true), 0, this.position, this.adapter.items);
                    return true;
                }

                // The right key from side 1 sets side 0 but does not consume the key.
                this.adapter.activity.focusSide = 0;
            }
        }
        else {
            event.getKeyCode();
        }

        return handled;
    }
}
