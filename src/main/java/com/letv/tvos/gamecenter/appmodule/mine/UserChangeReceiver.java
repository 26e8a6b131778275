/*
 * Reacts to the logout, login, profile, friend and privilege-card broadcasts that MineFragment2
 * registers. When a user is logged in it reloads the page data; otherwise it resets the fragment
 * to its logged-out state.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineAdapter2;

final class UserChangeReceiver extends BroadcastReceiver {
    private final MineFragment2 fragment;

    UserChangeReceiver(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isLogined = AndroidApplication.instance.isLoggedIn();
        if (isLogined)
            fragment.loadMineData();
        else {
            // With the flags cleared, tile clicks fall back to tab switching or the add-card
            // screen; the guide icon is turned back on before the host refreshes its card state.
            fragment.hasFriends = false;
            fragment.hasPlayedGames = false;
            fragment.hasPrivilegeCard = false;
            AppPreferences.getInstance().setPrivilegeCardGuideIconVisible(true);
            fragment.host.resetCardState();

            // Handles the null model the same way as MineDataListener's HTTP 200 failure.
            if (fragment.adapter == null) {
                fragment.adapter = new MineAdapter2(fragment.getActivity(), null, fragment.adapterMode, fragment);
                fragment.verticalPager.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setMineModel(null);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
