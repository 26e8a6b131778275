/*
 * Turns worker results into launch states on the handler's thread: message 0 sets state 3, message
 * 1 sets state 4, and any other what value is ignored.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import android.os.Handler;
import android.os.Message;

final class LaunchHandler extends Handler {
    final GameLaunchActivity activity;

    LaunchHandler(GameLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.setLaunchState(3);
                return;
            case 1:
                this.activity.setLaunchState(4);
                return;
            default:
                return;
        }
    }
}
