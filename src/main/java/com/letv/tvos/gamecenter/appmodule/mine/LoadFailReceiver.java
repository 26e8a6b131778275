/*
 * On a broadcast, stores the intent's failed-fragment name list in the fragment's items and
 * reloads; MineRequestListener reads that list when a later load fails.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 加载失败的监听器
 */
final class LoadFailReceiver extends BroadcastReceiver {
    
    final MineFragment fragment;
    
    LoadFailReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        fragment.items = intent.getStringArrayListExtra("load_fail_fragment_list");
        fragment.loadData();
    }
}
