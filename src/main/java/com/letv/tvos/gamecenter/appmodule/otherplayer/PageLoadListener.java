/*
 * Handles the result of loading one page of the square list for the grid activity. On failure it
 * dismisses the progress dialog and shows a reload dialog. Confirming that dialog retries the same
 * page through RetryListener, and cancelling it finishes the activity through CancelListener. On
 * success it caches the response under its page number and appends its items to the activity's
 * friends list. It then refreshes the adapter and points pageItems at that same list, which the
 * flip listeners index by position.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;

import java.util.HashMap;
import java.util.List;

final class PageLoadListener implements OnNetworkCompleteListener<OtherPlayerSquareModel> {
    final OtherPlayerGridviewActivity activity;
    final int page;

    PageLoadListener(OtherPlayerGridviewActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<OtherPlayerSquareModel> request, String errorMessage) {
        this.activity.dismissProgressDialog();
        DeleteFriendDialog reloadDialog = new DeleteFriendDialog(this.activity, new RetryListener(this));
        reloadDialog.setOnCancelListener(new CancelListener(this));
        try {
            // A failure to show the dialog is only logged, which leaves the screen with no retry
            // or cancel path.
            reloadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<OtherPlayerSquareModel> request, String errorMessage) {
        this.activity.dismissProgressDialog();
        OtherPlayerSquareModel response = request.getResponseObject().getEntity();
        if (response != null) {
            if (this.activity.itemsByPage == null) {
                this.activity.itemsByPage = new HashMap<Integer, OtherPlayerSquareModel>();
            }
            this.activity.itemsByPage.put(page, response);
            List<OtherPlayerSquareItemsMode> items = response.items;
            if (items != null) {
                // Items are appended, not replaced, so a page that loads twice adds its items
                // twice.
                this.activity.friends.addAll(items);
                this.activity.adapter.setItems(this.activity.friends);
                this.activity.adapter.notifyDataSetChanged();
            }
            // pageItems is set even when the page carried no items; it refers to the same list
            // object as friends.
            this.activity.pageItems = this.activity.friends;
        }
    }
}
