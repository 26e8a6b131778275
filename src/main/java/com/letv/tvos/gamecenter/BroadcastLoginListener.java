/*
 * Login callback that announces a login change by sending a local ACTION_MESSAGE_CHANGE_BROADCAST
 * intent through the application instance, and does nothing when a login is dismissed.
 */
package com.letv.tvos.gamecenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

final class BroadcastLoginListener implements LoginListener {
    final LoginReceiver receiver;

    BroadcastLoginListener(LoginReceiver loginReceiver) {
        receiver = loginReceiver;
    }

    @Override
    public final void onLoginChanged() {
        LocalBroadcastManager.getInstance(AndroidApplication.instance)
            .sendBroadcast(new Intent("ACTION_MESSAGE_CHANGE_BROADCAST"));
    }

    @Override
    public final void onLoginDismissed() {
    }
}
