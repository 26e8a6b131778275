/*
 * On a snap-screen broadcast, returns the squares pager to its first page without moving focus or
 * reloading data.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SnapScreenReceiver extends BroadcastReceiver {
    final SquaresFragment fragment;
    SnapScreenReceiver(SquaresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.viewPager.setCurrentItem(0);
    }
}
