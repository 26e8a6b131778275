/*
 * Passes pager scroll and layout callbacks on to the activity: it sets where focus goes from the
 * update-all button, reports updatable apps, and steps a focus counter.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;

final class ManageListListener implements ViewPagerCallback {
    final GameAppManageActivity activity;

    private ManageListListener(GameAppManageActivity _act) {
        activity = _act;
    }

    ManageListListener(GameAppManageActivity _act, byte b) {
        this(_act);
    }

    @Override
    public final void onScrollStart() {
        activity.onPagerScrollStart();
    }

    @Override
    public final void onPageMeasured(int position, int maxOffset) {
        // Down and left from the update-all button both lead to the view whose id the adapter
        // computes for maxOffset and 0.
        activity.updateAllButton.setNextFocusDownId(activity.adapter.computeId(maxOffset, 0));
        activity.updateAllButton.setNextFocusLeftId(activity.adapter.computeId(maxOffset, 0));
    }

    @Override
    public final void onPageAttached(int maxOffset, View child) {
        activity.reportUpdatableApps();
    }

    @Override
    public final void onScrollEnd() {
        activity.reportUpdatableApps();
        // The first scroll end only moves focusStep from 0 to 1. Each later end, while it is still
        // 1, posts message 0 to the activity's focusHandler, and any other value does nothing.
        if (activity.focusStep == 0) {
            activity.focusStep++;
        } else if (activity.focusStep == 1) {
            activity.focusHandler.sendEmptyMessage(0);
        }
        View focus = activity.pager.findFocus();
        // The highlight hides when focus in the pager is on any view except update-all; with no
        // focused view it stays.
        if (focus != null && focus.getId() != R.id.tv_gamemanage_update_all) {
            activity.focusView.hide();
        }
    }
}
