/*
 * Broadcast receiver bound to one MessageActivity that finishes that activity on any broadcast it
 * receives, without reading the intent's action or extras.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ActivityCloseReceiver extends BroadcastReceiver {
    final MessageActivity activity;

    private ActivityCloseReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    // The extra parameter only distinguishes this constructor from the private one.
    ActivityCloseReceiver(MessageActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Repeated broadcasts simply repeat the finish() call.
        this.activity.finish();
    }
}
