/*
 * Broadcast receiver bound to one MessageActivity that, on any broadcast, tells the activity's
 * adapter its data changed so the list redraws from current data. The intent's action and extras
 * are not read.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MessageRefreshReceiver extends BroadcastReceiver {
    final MessageActivity activity;

    private MessageRefreshReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    // The extra parameter only distinguishes this constructor from the private one.
    MessageRefreshReceiver(MessageActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.adapter.notifyDataSetChanged();
    }
}
