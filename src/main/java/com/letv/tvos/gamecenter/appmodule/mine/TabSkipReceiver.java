/*
 * Moves focus within the fragment on a skip broadcast. The right-skip action with tab_type 101
 * focuses the first page, and the left-skip action with tab_type 103 focuses the last. Each passes
 * line_type along.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 跳转到tab页
 */
final class TabSkipReceiver extends BroadcastReceiver {
    
    final MineFragment fragment;
    
    TabSkipReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // line_type defaults to 0 when absent; any other action or tab_type is ignored.
        int orient_type = intent.getIntExtra("line_type", 0);
        if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
            int type = intent.getIntExtra("tab_type", 0);
            if (type == 101) {
                MineFragment.focusFirstPage(fragment, orient_type);
            }
        } else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")) {
            int type = intent.getIntExtra("tab_type", 0);
            if (type == 103) {
                MineFragment.focusLastPage(fragment, orient_type);
            }
        }
    }
}
