/*
 * On the reload broadcast, stores the broadcast's list of failed fragment names on the fragment,
 * then refetches the easy-play list from the network.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver {
    final EasyPlayFragment fragment;

    private ReloadReceiver(EasyPlayFragment fragment) {
        this.fragment = fragment;
    }

    ReloadReceiver(EasyPlayFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which the callback's failure path treats like an empty list.
        this.fragment.loadFailFragments = intent.getStringArrayListExtra("load_fail_fragment_list");
        this.fragment.loadEasyPlayData();
    }
}
