/*
 * Marks the gift app list activity for reloading when the gift-success broadcast arrives;
 * PrivilegeCardGiftGetCallback sends that action after a successful claim. Only the needReload
 * flag is set here.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardGiftAppSuccessReceiver extends BroadcastReceiver {
    final PrivilegeCardGiftAppActivity activity;

    private PrivilegeCardGiftAppSuccessReceiver(PrivilegeCardGiftAppActivity activity) {
        super();
        this.activity = activity;
    }

    PrivilegeCardGiftAppSuccessReceiver(PrivilegeCardGiftAppActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The constant is on the left, so a null action yields false, and any other action
        // delivered here is ignored.
        if("com.letv.tvos.gamecenter.get.privilegecard.gift.success".equals(intent.getAction())) {
            this.activity.needReload = true;
        }
    }
}
