/*
 * On any broadcast, moves the fragment's view pager back to its first page, index 0, without
 * reading the intent.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TabSelectReceiver extends BroadcastReceiver {
    
    final MineFragment fragment;
    
    TabSelectReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        fragment.viewPager.setCurrentItem(0);
    }
}
