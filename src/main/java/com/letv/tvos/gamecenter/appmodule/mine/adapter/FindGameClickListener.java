/*
 * Opens main page 1 through MainPageLauncher with the adapter's context, then records the same
 * find-game click event through LetvEventAgent and AndroidApplication.onEvent.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.navigation.MainPageLauncher;
import com.letv.tvos.statistics.LetvEventAgent;

final class FindGameClickListener implements View.OnClickListener {
    final MineAdapter host;

    FindGameClickListener(MineAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onClick(View view) {
        MainPageLauncher.openPage(host.context, 1);
        LetvEventAgent.onEvent(host.context, "gc_minefragment_find_game_click_event");
        AndroidApplication.onEvent("gc_minefragment_find_game_click_event");
    }
}
