/*
 * Finishes the gift app list activity whenever a broadcast reaches this receiver. The intent's
 * action is not checked, so the filter used when registering it decides which broadcasts close the
 * screen.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardGiftAppCloseReceiver extends BroadcastReceiver {
    final PrivilegeCardGiftAppActivity activity;

    private PrivilegeCardGiftAppCloseReceiver(PrivilegeCardGiftAppActivity activity) {
        super();
        this.activity = activity;
    }

    PrivilegeCardGiftAppCloseReceiver(PrivilegeCardGiftAppActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
