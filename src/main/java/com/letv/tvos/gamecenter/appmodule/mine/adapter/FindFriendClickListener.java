/*
 * Opens main page 3 through MainPageLauncher with the adapter's context, then records the same
 * find-friend click event in both LetvEventAgent and DCEvent.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.view.View;

import com.dataeye.channel.tv.DCEvent;
import com.letv.tvos.gamecenter.navigation.MainPageLauncher;
import com.letv.tvos.statistics.LetvEventAgent;

final class FindFriendClickListener implements View.OnClickListener {
    final MineAdapter host;

    FindFriendClickListener(MineAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onClick(View view) {
        MainPageLauncher.openPage(host.context, 3);
        LetvEventAgent.onEvent(host.context, "gc_minefragment_find_friend_click_event");
        DCEvent.onEvent("gc_minefragment_find_friend_click_event");
    }
}
