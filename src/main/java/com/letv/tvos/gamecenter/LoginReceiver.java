/*
 * Reacts to login broadcasts. On logout it clears the application's messages and announces a
 * message change locally. On a login or autologin success it loads messages from the stored
 * message id, with a BroadcastLoginListener that sends the same change broadcast once loading
 * reports a change.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;

final class LoginReceiver extends BroadcastReceiver {
    final AndroidApplication application;

    LoginReceiver(AndroidApplication application) {
        super();

        this.application = application;
    }

    LoginReceiver(AndroidApplication application, byte ignored) {
        this(application);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getAction must return non-null here, or the equals call throws.
        if (intent.getAction().equals("com.letv.tvos.gamecenter.logout")) {
            application.clearMessages();
            LocalBroadcastManager.getInstance(AndroidApplication.instance)
                .sendBroadcast(new Intent("ACTION_MESSAGE_CHANGE_BROADCAST"));

        } else if (intent.getAction().equals("com.letv.tvos.gamecenter.login.success")
            || intent.getAction().equals("com.letv.tvos.gamecenter.autologin.success")) {
            // The returned instance is discarded; the message id comes from a static getter.
            AppPreferences.getInstance();
            application.loadMessages(AppPreferences.getMessageId(),
                new BroadcastLoginListener(this));
        }
    }
}
