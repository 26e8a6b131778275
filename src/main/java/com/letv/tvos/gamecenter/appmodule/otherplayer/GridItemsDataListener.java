/*
 * Handles the network reply for one page of the friend grid and keeps the index of the page it was
 * created for, so a failed load can be retried for that same page. On failure it hides the
 * progress dialog and shows a dialog whose retry button reloads the page and whose cancel finishes
 * the activity. On success it stores the page model under its index and appends the page's items
 * to the activity's friend list, which the adapter then shows again.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.View;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode.OtherPlayerItemsMode;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;

import java.util.HashMap;
import java.util.List;

final class GridItemsDataListener implements OnNetworkCompleteListener<OtherPlayerGridItemsMode> {
    final OtherPlayerFriendListActivity activity;
    /**
     * The page this listener's request asked for; RetryClickListener reads it to reload the same
     * page.
     */
    final int pageIndex;

    GridItemsDataListener(OtherPlayerFriendListActivity activity, int i) {
        this.activity = activity;
        this.pageIndex = i;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<OtherPlayerGridItemsMode> request, String msg) {
        activity.dismissProgressDialog();
        DeleteFriendDialog dialog = new DeleteFriendDialog(activity, new RetryClickListener(this));
        dialog.setOnCancelListener(new CancelFinishListener(this));
        // Any exception from showing the dialog is printed and swallowed, and no dialog is left on
        // screen.
        try {
            dialog.show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<OtherPlayerGridItemsMode> request, String msg) {
        activity.dismissProgressDialog();
        OtherPlayerGridItemsMode model = request.getResponseObject().getEntity();

        if (model != null) {
            // The empty-state layout appears only when this page has no items and no friends are
            // held yet, either because the list is null or because it is empty; focus then moves
            // to the go-square button.
            if (model.items == null || model.items.size() <= 0) {
                if (activity.friends == null) {
                    activity.noMessageLayout.setVisibility(View.VISIBLE);
                    activity.goSquareButton.requestFocus();
                } else if (activity.friends.isEmpty()) {
                    activity.noMessageLayout.setVisibility(View.VISIBLE);
                    activity.goSquareButton.requestFocus();
                }
            } else {
                activity.noMessageLayout.setVisibility(View.GONE);
                // totalCount is set to this page's item count, not a running sum: a second page of
                // 5 items after a first page of 12 leaves 5.
                activity.totalCount = model.items.size();
            }

            if (activity.itemsByPage == null) { // 保存  分页的数据
                activity.itemsByPage = new HashMap<Integer, OtherPlayerGridItemsMode>();
            }

            // A repeated page index replaces the earlier model in the map, but its items are still
            // appended to friends a second time.
            activity.itemsByPage.put(pageIndex, model);
            List<OtherPlayerItemsMode> partFriends = model.items;
            if (partFriends != null) {
                activity.friends.addAll(partFriends); //整个好友的数据
                activity.adapter.setItems(activity.friends);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

}
