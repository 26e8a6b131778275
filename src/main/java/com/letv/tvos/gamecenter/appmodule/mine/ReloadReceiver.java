/*
 * Calls the fragment's loadData for every broadcast received, ignoring action and extras, exactly
 * as RefreshReceiver does.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver {
    
    final MineFragment fragment;
     
    ReloadReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadData();
    }
}
