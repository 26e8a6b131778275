/*
 * Finishes the given PrivilegeCardDescActivity on any broadcast it receives, without checking the
 * action. The package-visible constructor ignores its byte and forwards to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardDescFinishReceiver extends BroadcastReceiver {

    final PrivilegeCardDescActivity activity;

    private PrivilegeCardDescFinishReceiver(PrivilegeCardDescActivity privilegeCardDescActivity) {
        activity = privilegeCardDescActivity;
    }

    PrivilegeCardDescFinishReceiver(PrivilegeCardDescActivity privilegeCardDescActivity, byte ignored) {
        this(privilegeCardDescActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
