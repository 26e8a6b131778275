/*
 * Handles a reload broadcast: it records the fragment names the sender lists as failed, which
 * SquaresDataListener checks before reporting a failure again. It then requests the first 12
 * squares again.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadDataReceiver extends BroadcastReceiver {
    final SquaresFragment fragment;
    ReloadDataReceiver(SquaresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.loadFailFragments = intent.getStringArrayListExtra("load_fail_fragment_list");
        fragment.loadSquares(0, 12);
    }
}
