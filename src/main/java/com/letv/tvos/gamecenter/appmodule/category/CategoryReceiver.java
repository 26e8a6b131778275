/*
 * Reacts to the four local broadcasts registered in CategoryFragment.onCreateView. A reload stores
 * the failure list from the intent and starts a new category load. Skip-right with tab_type 100
 * moves to the first page and focuses its first tile. Skip-left with tab_type 111 moves to the
 * last page and focuses the tile at the adapter's last position. Snap-screen returns to the first
 * page. Page moves here pass false as the second flag of setCurrentItemInternal, where
 * onPageChangeFindFocus passes true.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

final class CategoryReceiver extends BroadcastReceiver {
    final CategoryFragment fragment;

    CategoryReceiver(CategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.letv.tvos.gamecenter.reload.all.data".equals(action)) {
            // Stored before the load starts because CategoryDataListener reads it on failure; a
            // missing extra leaves null.
            fragment.failedFragments = intent.getStringArrayListExtra("load_fail_fragment_list");
            fragment.showProgressDialog();
            fragment.getNetWorkData(RequestMaker.getInstance().getCategoryRequest(0, 12), new CategoryDataListener(fragment));
        } else if ("com.letv.tvos.gamecenter.skip.right".equals(action)) {
            int type = intent.getIntExtra("tab_type", 0);
            // tab_type defaults to 0, so an intent without it changes nothing.
            if (type == 100) {
                if (fragment.adapter != null && fragment.adapter.getCount() != 0) {
                    fragment.viewPager.setCurrentItemInternal(0, false, false);
                    BaseTileView box = (BaseTileView) fragment.viewPager.getCurrentView();
                    if (box != null) {
                        RelativeLayout[] tiles = box.getTiles();
                        if (tiles != null && tiles[0] != null && tiles[0].isShown()) {
                            tiles[0].requestFocus();
                        }
                    }
                }
                if (fragment.host != null) {
                    PageMarker marker = fragment.host;
                }
            }
        } else if ("com.letv.tvos.gamecenter.skip.left".equals(action)) {
            int type = intent.getIntExtra("tab_type", 0);
            if (type == 111) {
                if (fragment.adapter != null && fragment.adapter.getCount() != 0) {
                    fragment.viewPager.setCurrentItemInternal(fragment.adapter.getCount() - 1, false, false);
                    BaseTileView box1 = (BaseTileView) fragment.viewPager.getCurrentView();
                    if (box1 != null) {
                        RelativeLayout[] tiles = box1.getTiles();
                        if (tiles != null) {
                            int pos = fragment.adapter.getLastPosition();
                            // A last position at or past the tile count focuses nothing.
                            if (tiles.length > pos && tiles[pos] != null) {
                                tiles[pos].requestFocus();
                            }
                        }
                    }
                }
                if (fragment.host != null) {
                    PageMarker marker = fragment.host;
                }
            }
        } else if ("com.letv.tvos.gamecenter.snap.screen".equals(action)) {
            // Resets only when an adapter is set and the pager has child views.
            if (fragment.viewPager.getAdapter() != null && fragment.viewPager.getChildCount() != 0) {
                fragment.viewPager.setCurrentItemInternal(0, false, false);
            }
        }
    }
}
