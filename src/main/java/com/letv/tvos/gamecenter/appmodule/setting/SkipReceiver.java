/*
 * Receives the tab skip broadcasts and moves focus onto the settings grid of the SettingFragment
 * it was built with, picking the first or the last tile by the action.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.widget.metro.MetroSettingLayout;

/**
 * Hands focus to the settings tiles when a neighbouring tab skips here: skip.right focuses the
 * first tile, skip.left the last one, each only for tab_type 106.
 */
final class SkipReceiver extends BroadcastReceiver {
    final SettingFragment fragment;

    private SkipReceiver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    SkipReceiver(SettingFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MetroSettingLayout grid = fragment.gridView;
        // Does nothing before the fragment has a grid, or when the broadcast is for another tab; a
        // missing tab_type reads as 0 and is skipped too.
        if (grid == null || intent.getIntExtra("tab_type", 0) != 106) {
            return;
        }
        if ("com.letv.tvos.gamecenter.skip.right".equals(intent.getAction())) {
            grid.getTiles()[0].requestFocus();
        } else if ("com.letv.tvos.gamecenter.skip.left".equals(intent.getAction())) {
            // The last index is the length minus one, so six tiles focus index 5.
            grid.getTiles()[grid.getTiles().length - 1].requestFocus();
        }
    }
}
