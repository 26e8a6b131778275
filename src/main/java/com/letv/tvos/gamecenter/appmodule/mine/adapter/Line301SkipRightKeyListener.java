/*
 * On a right d-pad key press, broadcasts a local skip-right intent tagged with tab type 102 and
 * line type 301 through the adapter's context. Because it returns false, the key event also
 * continues to normal focus handling.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

final class Line301SkipRightKeyListener implements View.OnKeyListener {
    final MineAdapter host;

    Line301SkipRightKeyListener(MineAdapter adapter) {
        host = adapter;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is matched, so releasing the key does not send a second broadcast.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            Intent intent = new Intent("com.letv.tvos.gamecenter.skip.right");
            intent.putExtra("tab_type", 102);
            intent.putExtra("line_type", 301);
            LocalBroadcastManager.getInstance(host.context).sendBroadcast(intent);
        }
        return false;
    }
}
