/*
 * Finishes the given PrivilegeCardAddActivity on any broadcast it receives, without checking the
 * action. The package-visible constructor ignores its byte and forwards to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PrivilegeCardAddFinishReceiver extends BroadcastReceiver {

    final PrivilegeCardAddActivity activity;

    private PrivilegeCardAddFinishReceiver(PrivilegeCardAddActivity privilegeCardAddActivity) {
        activity = privilegeCardAddActivity;
    }

    PrivilegeCardAddFinishReceiver(PrivilegeCardAddActivity privilegeCardAddActivity, byte ignored) {
        this(privilegeCardAddActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
