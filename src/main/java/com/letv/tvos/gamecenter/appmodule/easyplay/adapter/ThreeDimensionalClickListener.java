/*
 * Click handler for the 3D-game entry tile on page 0 of EasyPlayPagerAdapter. It starts
 * ThreeDimensionalGameActivity with a fade transition, then logs a statistics event and a
 * resource-location click that matches the show reported in getView.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.threedimensional.ThreeDimensionalGameActivity;
import com.letv.tvos.statistics.LetvEventAgent;

final class ThreeDimensionalClickListener implements View.OnClickListener {
    final EasyPlayPagerAdapter owner;

    ThreeDimensionalClickListener(EasyPlayPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.context, ThreeDimensionalGameActivity.class);
        // The owner's context must be an Activity for the transition cast that follows.
        owner.context.startActivity(intent);
        ((Activity) owner.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        LetvEventAgent.onEvent(owner.context, "gc_easyplayfragment_3d_game_click_event");
        AndroidApplication.onResourceLocationClick("立体游戏");
    }
}
