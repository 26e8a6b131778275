/*
 * Key listener set on tile 0 of page 0 by EasyPlayPagerAdapter. A DPAD-left key-down sends an
 * in-app local broadcast with action skip.left, tab_type 101 and line_type 300. It returns false,
 * so the key event still goes on to normal focus handling.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

final class LeftKeyListenerFirstRow implements View.OnKeyListener {
    final EasyPlayPagerAdapter owner;

    LeftKeyListenerFirstRow(EasyPlayPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events and other keys are ignored.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            Intent intent = new Intent("com.letv.tvos.gamecenter.skip.left");
            intent.putExtra("tab_type", 101);
            intent.putExtra("line_type", 300);
            (LocalBroadcastManager.getInstance(owner.context)).sendBroadcast(intent);
        }
        return false;
    }
}
