/*
 * Moves focus into the easy-play pages when a neighbouring tab hands it over: a right skip from
 * tab type 100 goes to the first page, a left skip from tab type 107 to the last.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SkipReceiver extends BroadcastReceiver {
    final EasyPlayFragment fragment;

    private SkipReceiver(EasyPlayFragment fragment) {
        this.fragment = fragment;
    }

    SkipReceiver(EasyPlayFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing line type defaults to 0, which takes the non-300 tile choice in either focus
        // method.
        int lineType = intent.getIntExtra("line_type", 0);
        if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
            if (intent.getIntExtra("tab_type", 0) == 100) {
                this.fragment.focusFirstPage(lineType);
            }
        } else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")
                && intent.getIntExtra("tab_type", 0) == 107) {
            this.fragment.focusLastPage(lineType);
        }
    }
}
