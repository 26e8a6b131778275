/*
 * Reacts to the local broadcasts that TopicFragment registers it for in onCreateView. A reload
 * stores the failed-fragment list and refetches the topic data. Skip-right for tab type 110
 * focuses a tile on the first page, and skip-left for tab type 107 focuses the last-position tile
 * on the last page. A snapshot returns the pager to its first page. It drives the fragment's
 * package-private pager and adapter directly.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

final class TopicReceiver extends BroadcastReceiver {

    final TopicFragment fragment;

    TopicReceiver(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.letv.tvos.gamecenter.reload.all.data".equals(action)) {
            // Stored before the request so that TopicDataListener sees it when the result arrives.
            // It is null if the extra is absent.
            fragment.failedFragments = intent.getStringArrayListExtra("load_fail_fragment_list");
            fragment.showProgressDialog();
            fragment.getNetWorkData(
                    RequestMaker.getInstance().getTopicRequest(0, 18),
                    new TopicDataListener(fragment));
        } else if ("com.letv.tvos.gamecenter.skip.right".equals(action)) {
            // line_type chooses which tile takes focus. Both extras default to 0, and a missing
            // tab_type fails the 110 check and returns.
            int from = intent.getIntExtra(
                    "line_type", 0);
            int tabType = intent.getIntExtra(
                    "tab_type", 0);
            if (tabType != 110) {
                return;
            }
            if (fragment.pagerAdapter != null
                    && fragment.pagerAdapter.getCount() != 0) {
                // The first page is selected before getCurrentView is read, so the tiles come from
                // that page.
                fragment.pageView.setCurrentItemInternal(0, false,
                        false);
                BaseTileView w1 = (BaseTileView) fragment.pageView.getCurrentView();
                if (w1 != null) {
                    RelativeLayout[] views = w1
                            .getTiles();
                    if (views != null) {
                        // Example: line_type 300 focuses tile 0. Any other value, with more than
                        // one page, focuses tile 1 if it is shown and otherwise tile 0. With one
                        // page it focuses tile 0. The count here is the adapter's page count, not
                        // the tile count.
                        if (from == 300) {
                            if (views[0] != null && views[0].isShown()) {
                                views[0].requestFocus();
                            }
                        } else {
                            if (fragment.pagerAdapter.getCount() > 1) {
                                if (views[1] != null && views[1].isShown()) {
                                    views[1].requestFocus();
                                } else {
                                    if (views[0] != null && views[0].isShown()) {
                                        views[0].requestFocus();
                                    }
                                }
                            } else if (fragment.pagerAdapter != null) {
                                if (views[0] != null && views[0].isShown()) {
                                    views[0].requestFocus();
                                }
                            }
                        }
                    }
                }
            }
            if (fragment.tabListener != null) {
                PageMarker marker = fragment.tabListener;
            }
        } else if ("com.letv.tvos.gamecenter.skip.left".equals(action)) {
            int tabId = intent.getIntExtra(
                    "tab_type", 0);
            // A missing tab_type defaults to 0 and returns here as well.
            if (tabId != 107) {
                return;
            }
            if (fragment.pagerAdapter != null
                    && fragment.pagerAdapter.getCount() != 0) {
                // Mirrors the FOCUS_LEFT path of TopicFragment.onPageChangeFindFocus. It jumps to
                // the last page and focuses the tile at getLastPosition() only when that index is
                // within the tile array.
                fragment.pageView
                        .setCurrentItemInternal(fragment.pagerAdapter.getCount() - 1,
                                false, false);
                BaseTileView w1 = (BaseTileView) fragment.pageView.getCurrentView();
                if (w1 != null) {
                    RelativeLayout[] views = w1
                            .getTiles();
                    if (views != null) {
                        int position = fragment.pagerAdapter.getLastPosition();
                        if (views.length > position && views[position] != null) {
                            views[position].requestFocus();
                        }
                    }
                }
            }
            if (fragment.tabListener != null) {
                PageMarker marker = fragment.tabListener;
            }
        } else if ("com.letv.tvos.gamecenter.snap.screen".equals(action)) {
            // Resets only when the pager has an adapter and at least one child view.
            if (fragment.pageView.getAdapter() != null && fragment.pageView.getChildCount() != 0) {
                fragment.pageView.setCurrentItemInternal(0, false, false);
            }
        }
    }
}
