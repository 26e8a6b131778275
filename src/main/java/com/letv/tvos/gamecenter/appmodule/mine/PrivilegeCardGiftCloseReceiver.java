/*
 * Finishes the gift detail activity on any broadcast delivered to this receiver. The intent is not
 * inspected, so the filter passed at registration alone decides which broadcasts close it.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardGiftCloseReceiver extends BroadcastReceiver {
    final PrivilegeCardGiftActivity activity;

    private PrivilegeCardGiftCloseReceiver(PrivilegeCardGiftActivity activity) {
        super();
        this.activity = activity;
    }

    PrivilegeCardGiftCloseReceiver(PrivilegeCardGiftActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
