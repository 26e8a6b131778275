/*
 * Sends local d-pad skip broadcasts tagged with tab type 102 and the adapter's selectedIndex as
 * the line type. A left key press always sends a skip-left broadcast. A right key press sends
 * skip-right only when the adapter's columnIndex is 0 and the user is logged in. Because it
 * returns false, the key event always continues to normal focus handling as well.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;

final class SkipLeftKeyListener implements View.OnKeyListener {
    final MineAdapter host;

    SkipLeftKeyListener(MineAdapter adapter) {
        host = adapter;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            Intent intent = new Intent("com.letv.tvos.gamecenter.skip.left");
            intent.putExtra("tab_type", 102);
            intent.putExtra("line_type", host.selectedIndex);
            LocalBroadcastManager.getInstance(host.context).sendBroadcast(intent);
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && (host.columnIndex == 0) && (AndroidApplication.instance.isLoggedIn())) {
            Intent intent = new Intent("com.letv.tvos.gamecenter.skip.right");
            intent.putExtra("tab_type", 102);
            intent.putExtra("line_type", host.selectedIndex);
            LocalBroadcastManager.getInstance(host.context).sendBroadcast(intent);
        }
        return false;
    }
}
