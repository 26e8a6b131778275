/*
 * On the reload-all-data broadcast, stores the intent's list of failed fragment names for
 * MineDataListener, which is null when the extra is absent, then reloads the page data.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadDataReceiver extends BroadcastReceiver {
    private final MineFragment2 fragment;

    ReloadDataReceiver(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.failedFragments = intent.getStringArrayListExtra("load_fail_fragment_list");
        fragment.loadMineData();
    }
}
