/*
 * Broadcast receiver that MineFragment2 registers on its activity for the system
 * login-accounts-changed action; it keeps the fragment that created it.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用户账户改变接收广播
 */
final class AccountChangeReceiver extends BroadcastReceiver {
    private final MineFragment2 fragment;

    AccountChangeReceiver(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
