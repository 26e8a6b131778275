/*
 * Returns the easy-play pager to its first page on the snap-screen broadcast.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SnapReceiver extends BroadcastReceiver {
    final EasyPlayFragment fragment;

    private SnapReceiver(EasyPlayFragment fragment) {
        this.fragment = fragment;
    }

    SnapReceiver(EasyPlayFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Uses the fragment's pager directly; it is set in onCreateView before this receiver is
        // registered.
        this.fragment.viewPager.setCurrentItem(0);
    }
}
