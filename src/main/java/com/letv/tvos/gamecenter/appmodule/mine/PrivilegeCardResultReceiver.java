/*
 * Routes two local broadcasts to PrivilegeCardActivity. The add-success action, which
 * PrivilegeCardAddCallback sends, calls handleAddSuccess; the gift-success action calls
 * handleGiftSuccess; both pass true. Any other action is ignored. The package-visible constructor
 * ignores its byte and forwards to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardResultReceiver extends BroadcastReceiver {

    final PrivilegeCardActivity activity;

    private PrivilegeCardResultReceiver(PrivilegeCardActivity privilegeCardActivity) {
        activity = privilegeCardActivity;
    }

    PrivilegeCardResultReceiver(PrivilegeCardActivity privilegeCardActivity, byte ignored) {
        this(privilegeCardActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.letv.tvos.gamecenter.add.privilegecard.success".equals(intent.getAction())) {
            PrivilegeCardActivity.handleAddSuccess(activity, true);
        } else if ("com.letv.tvos.gamecenter.get.privilegecard.gift.success".equals(intent.getAction())) {
            PrivilegeCardActivity.handleGiftSuccess(activity, true);
        }
    }
}
