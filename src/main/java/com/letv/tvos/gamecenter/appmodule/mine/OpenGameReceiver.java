/*
 * Receives the local open-game broadcast that MineFragment2 registers and reloads the page data,
 * but only while a user is logged in; when logged out, the page stays as it is.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.AndroidApplication;

final class OpenGameReceiver extends BroadcastReceiver {
    private final MineFragment2 fragment;

    OpenGameReceiver(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AndroidApplication.instance.isLoggedIn())
            fragment.loadMineData();
    }
}
