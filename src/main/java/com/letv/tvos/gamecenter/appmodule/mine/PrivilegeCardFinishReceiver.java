/*
 * Finishes the given PrivilegeCardActivity on any broadcast it receives, without checking the
 * action. The package-visible constructor ignores its byte and forwards to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardFinishReceiver extends BroadcastReceiver {

    final PrivilegeCardActivity activity;

    private PrivilegeCardFinishReceiver(PrivilegeCardActivity privilegeCardActivity) {
        activity = privilegeCardActivity;
    }

    PrivilegeCardFinishReceiver(PrivilegeCardActivity privilegeCardActivity, byte ignored) {
        this(privilegeCardActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
