/*
 * Finishes the UserInfoActivity it was built with whenever a broadcast it is registered for
 * arrives; the intent's action and extras are ignored.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 添加finish action的监听器
 */
final class FinishReceiver extends BroadcastReceiver {
    
    final UserInfoActivity activity;

    FinishReceiver(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        activity.finish();
    }
}
