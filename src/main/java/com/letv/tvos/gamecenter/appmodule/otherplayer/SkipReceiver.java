/*
 * Moves the squares pager to one edge when another part of the screen hands focus over by local
 * broadcast. Every intent first stores its line_type extra on the fragment. A skip.right with
 * tab_type 107 jumps to the first page and focuses its first tile. A skip.left with tab_type 108
 * jumps to the last page and focuses the tile at the adapter's last column index. Any other tab
 * type, or a current page with no tiles, leaves the pager as it is.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

final class SkipReceiver extends BroadcastReceiver {
    final SquaresFragment fragment;

    SkipReceiver(SquaresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This is stored before the action check, so lineType changes even when no jump follows;
        // SquaresDataListener passes it on when it first creates the adapter.
        fragment.lineType = intent.getIntExtra("line_type", 0);
        if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
            int tabType = intent.getIntExtra("tab_type", 0);
            if (tabType == 107) {
                if (fragment.callback != null) {
                    PageMarker marker = fragment.callback;
                }
                BaseTileView view = (BaseTileView) fragment.viewPager.getCurrentView();
                if (view != null && view.getTiles() != null && view.getTiles().length != 0) {
                    // Jumps to the first page and focuses the first tile of the view shown
                    // after the jump.
                    fragment.viewPager.setCurrentItem(0);
                    view = (BaseTileView) fragment.viewPager.getCurrentView();
                    if (view != null && view.getTiles() != null && view.getTiles().length != 0) {
                        view.getTiles()[0].requestFocus();
                    }
                }
            }
        } else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")) {
            int tabType = intent.getIntExtra("tab_type", 0);
            if (tabType == 108) {
                if (fragment.callback != null) {
                    PageMarker marker = fragment.callback;
                }
                BaseTileView view = (BaseTileView) fragment.viewPager.getCurrentView();
                if (view != null && view.getTiles() != null && view.getTiles().length != 0) {
                    // With an adapter of 3 pages this selects index 2, the last page; the view is
                    // fetched again afterwards because getCurrentView now returns the new page.
                    fragment.viewPager.setCurrentItem(fragment.squaresAdapter.getCount() - 1);
                    view = (BaseTileView) fragment.viewPager.getCurrentView();
                    if (view != null && view.getTiles() != null && view.getTiles().length != 0) {
                        view.getTiles()[fragment.squaresAdapter.getLastColumnIndex()].requestFocus();
                    }
                }
            }
        }
    }
}
