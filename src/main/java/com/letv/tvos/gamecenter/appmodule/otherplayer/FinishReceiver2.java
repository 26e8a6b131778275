/*
 * Closes the grid activity whenever a broadcast reaches this receiver, without reading the intent.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver2 extends BroadcastReceiver {
    final OtherPlayerGridviewActivity activity;

    private FinishReceiver2(OtherPlayerGridviewActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    FinishReceiver2(OtherPlayerGridviewActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
