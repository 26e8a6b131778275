/*
 * Handles each page request of a topic collection. A non-empty page registers its item names as
 * voice commands, grows the activity's shared item list and feeds the pager. An empty page or a
 * failure ends the load, and a failure also brings up the retry dialog.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

/**
 * Adds a page of the collection's items; an empty page ends the paging, a failure offers the
 * retry dialog.
 */
final class TopicCollectionCallback implements OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {
    final TopicCollectionActivity activity;

    TopicCollectionCallback(TopicCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<HomePageOrEasyPlayListModel> request, String rawBody) {
        // Cleared first, so the activity can ask for another page whatever this one holds.
        activity.isLoading = false;
        activity.dismissProgressDialog();
        HomePageOrEasyPlayListModel model = request.getResponseObject().getEntity();
        // A null entity counts as empty: paging stops for good, and nothing already shown changes.
        if (model == null || model.items == null || model.items.isEmpty()) {
            activity.canLoadMore = false;
            return;
        }
        for (HomePageItemModel item : model.items) {
            activity.addVoiceCommands(item.name);
        }
        activity.enterScene();
        activity.items.addAll(model.items);
        // The first non-empty page builds the adapter over the activity's own list, so later pages
        // need only a notify after addAll.
        if (activity.adapter == null) {
            activity.adapter = new TopicAdapter(activity, activity.items, null);
            activity.viewPager.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<HomePageOrEasyPlayListModel> request, String msg) {
        activity.isLoading = false;
        activity.dismissProgressDialog();
        activity.showRetryDialog();
    }
}
