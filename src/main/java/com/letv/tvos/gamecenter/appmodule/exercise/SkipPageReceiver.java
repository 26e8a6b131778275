/*
 * Moves focus into the exercise pager when a neighbouring tab skips over. A right skip with
 * tab_type 111 focuses the first page's first tile. A left skip with tab_type 108 focuses the last
 * page's tile at adapter.getLastRowColumn(). Every broadcast first stores its line_type extra,
 * which defaults to 0, even when no move follows. Both moves need a loaded adapter and a
 * BaseTileView as the current page.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

final class SkipPageReceiver extends BroadcastReceiver {
    final ExerciseFragment fragment;

    private SkipPageReceiver(ExerciseFragment exerciseFragment) {
        this.fragment = exerciseFragment;
    }

    SkipPageReceiver(ExerciseFragment exerciseFragment, byte b) {
        this(exerciseFragment);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // lineType only matters if it arrives before the first list response, since the adapter
        // reads it only when it is built.
        this.fragment.lineType = intent.getIntExtra("line_type", 0);
        if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
            if (intent.getIntExtra("tab_type", 0) == 111) {
                if (this.fragment.navigationListener != null) {
                    PageMarker marker = this.fragment.navigationListener;
                }
                this.fragment.viewPager.setCurrentItem(0);
                ((BaseTileView) this.fragment.viewPager.getCurrentView()).getTiles()[0].requestFocus();
            }
        } else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left") && intent.getIntExtra("tab_type", 0) == 108) {
            if (this.fragment.navigationListener != null) {
                PageMarker marker2 = this.fragment.navigationListener;
            }
            // Same target as onPageChangeFindFocus with FOCUS_LEFT, but reached through
            // setCurrentItem.
            this.fragment.viewPager.setCurrentItem(this.fragment.adapter.getCount() - 1);
            ((BaseTileView) this.fragment.viewPager.getCurrentView()).getTiles()[this.fragment.adapter.getLastRowColumn()].requestFocus();
        }
    }
}
