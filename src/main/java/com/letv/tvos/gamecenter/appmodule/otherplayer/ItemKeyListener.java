/*
 * Key listener set on each friend tile; it returns false for every key, so all key events fall
 * through to the view's default handling.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.KeyEvent;
import android.view.View;

final class ItemKeyListener implements View.OnKeyListener {
    final OtherPlayerFriendListAdapter adapter;

    ItemKeyListener(OtherPlayerFriendListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
