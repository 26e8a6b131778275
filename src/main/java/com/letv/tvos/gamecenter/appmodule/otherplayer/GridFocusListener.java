/*
 * When a tile loses focus and its holder is not yet marked flipped, asks the activity to apply
 * that item's state from allItems. It then marks the holder flipped, so repeated focus losses run
 * this only once until FlipAnimationListener clears the flag.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.View;

import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class GridFocusListener implements OnTileFocusChangeListener {
    final OtherPlayerGridviewActivity activity;

    GridFocusListener(OtherPlayerGridviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        if (!hasFocus && !((GridItemViewHolder) v.getTag()).flipped) {
            this.activity.applyItemState(v, Boolean.valueOf(hasFocus), 0, position, this.activity.allItems);
            ((GridItemViewHolder) v.getTag()).flipped = true;
        }
    }
}
