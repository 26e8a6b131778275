/*
 * Moves focus into the home page pager when a broadcast says focus should cross into it. The
 * skip-left action with tab_type 110 lands on the last page and focuses a tile near its end,
 * located through the adapter's lastIndex. Any other action with tab_type 102 lands on the first
 * page and focuses its main items. Without an adapter nothing moves. A skip-left action with
 * another tab_type is ignored.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.HomeImparityMetroView;

final class SkipKeyReceiver extends BroadcastReceiver {
	final HomePageFragment activity;

	private SkipKeyReceiver(HomePageFragment activity) {
		this.activity = activity;
	}

	SkipKeyReceiver(HomePageFragment activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")) {
			if (intent.getIntExtra("tab_type", 0) == 110) {
				if (activity.parentCallback != null) {
					Object callback = activity.parentCallback;
				}
				BaseTileView baseTileView;
				if (activity.adapter != null) {
					activity.viewPager.setCurrentItemInternal(activity.adapter.getCount() - 1, false, false);
					baseTileView = (BaseTileView) activity.viewPager.getCurrentView();
					int lastIndex = activity.adapter.getLastIndex();
					int lineType = intent.getIntExtra("line_type", 0);
					// lastIndex is the even index of the last filled tile pair. With line_type 300
					// that tile gets focus; otherwise the next tile gets it when present and
					// shown. A negative lastIndex, such as -2 for a list of main items only, or a
					// null view drops to the main-item branch below.
					if (baseTileView != null && lastIndex >= 0) {
						RelativeLayout[] tiles = baseTileView.getTiles();
						if (!(tiles == null || tiles.length == 0)) {
							if (lineType == 300) {
								if (lastIndex < tiles.length && tiles[lastIndex] != null) {
									tiles[lastIndex].requestFocus();
								}
							} else if (lastIndex + 1 < tiles.length && tiles[lastIndex + 1] != null) {
								if (tiles[lastIndex + 1].isShown()) {
									tiles[lastIndex + 1].requestFocus();
								} else {
									tiles[lastIndex].requestFocus();
								}
							}
						}
					} else if (activity.viewPager.getCurrentView() instanceof HomeImparityMetroView) {
						HomeImparityMetroView imparityMetroView = (HomeImparityMetroView) activity.viewPager
								.getCurrentView();
						// The right main item is preferred here, the reverse of the first-page
						// order used below.
						if (imparityMetroView.getRightItem() != null) {
							imparityMetroView.getRightItem().requestFocus();
						} else if (imparityMetroView.getLeftItem() != null) {
							imparityMetroView.getLeftItem().requestFocus();
						}
					}
				}
			}
		} else if (intent.getIntExtra("tab_type", 0) == 102) {
			if (activity.parentCallback != null) {
				Object callback = activity.parentCallback;
			}
			if (activity.adapter != null) {
				activity.viewPager.setCurrentItemInternal(0, false, false);
				if (activity.viewPager.getCurrentView() instanceof HomeImparityMetroView) {
					HomeImparityMetroView imparityMetroView = (HomeImparityMetroView) activity.viewPager
							.getCurrentView();
					if (imparityMetroView.getLeftItem() != null) {
						imparityMetroView.getLeftItem().requestFocus();
					} else if (imparityMetroView.getRightItem() != null) {
						imparityMetroView.getRightItem().requestFocus();
					} else {
						// With neither main item present, the first plain tile gets focus.
						imparityMetroView.getTiles()[0].requestFocus();
					}
				}
			}
		}
	}
}
