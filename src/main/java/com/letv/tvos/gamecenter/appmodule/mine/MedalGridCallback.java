/*
 * Page callbacks for the medal pager. They keep focus and the arrows in step with paging, and they
 * load more medals as pages come into view. onPageMeasured sets medalsRequested, which stops
 * MedalFocusListener from focusing tiles; onPageAttached clears it and applies the focus itself.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.view.View;

import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

final class MedalGridCallback implements ViewPagerCallback {
    
    final UserInfoActivity activity;

    MedalGridCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        // do nothing
    }

    @Override
    public void onPageMeasured(int page, int position) {
        activity.medalsRequested = true;
        if (activity.gloryPopup != null && activity.gloryPopup.isShowing()) {
            activity.gloryPopup.dismiss();
        }
        UserInfoActivity.updateArrowVisibility(activity, position);
    }

    @Override
    public void onPageAttached(int page, View newtab) {
        activity.medalsRequested = false;
        // If a tile already holds focus, it is focused again; otherwise focus goes to the first
        // tile of the current grid page.
        View current = activity.medalPager.findFocus();

        if (current != null) {
            if (current.getTag() != null && current.getTag() instanceof MedalViewHolder) {
                MedalViewHolder curholder = (MedalViewHolder) current.getTag();
                UserInfoActivity.focusMedal(activity, curholder);
            }
        } else {
            View position = activity.medalPager.getCurrentView();

            if (position != null && position instanceof GridMetroView) {
                View firstChild = ((GridMetroView) position).getTiles()[0];
                firstChild.requestFocus();
                firstChild.requestFocusFromTouch();
                if (firstChild.getTag() != null && firstChild.getTag() instanceof MedalViewHolder) {
                    MedalViewHolder curholder = (MedalViewHolder) firstChild.getTag();
                    UserInfoActivity.focusMedal(activity, curholder);
                }
            }
        }
        // During the first load, pages 2, 7 and 12 request medal pages 1, 2 and 3 (page / 5 + 1).
        if (activity.firstLoad && page % 5 == 2) {
            activity.loadMedalPage(page / 5 + 1);
        }
    }

    @Override
    public void onScrollEnd() {
        // When focus handling is off, message 0 is posted to the activity's handler after 50 ms.
        if (activity.focusEnabled == 0) {
            activity.handler.sendEmptyMessageDelayed(0, 50l);
        }
        int position = activity.medalPager.getCurrentItem();
        UserInfoActivity.updateArrowVisibility(activity, position);
    }
}
