/*
 * On a user-state broadcast, a logged-in session is logged out and login is restarted through
 * MineFragment.startLogin; when nobody is logged in the broadcast changes nothing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.AndroidApplication;

final class UserStateReceiver extends BroadcastReceiver {
    
    final MineFragment fragment;
    
    UserStateReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AndroidApplication.instance.isLoggedIn()) {
            AndroidApplication.instance.logout();
            MineFragment.startLogin(fragment);
        }
    }
}
