/*
 * Receives the collection page answer for CategoryCollectionActivity and updates its shared
 * fields. An empty or missing page sets hasMore to false. Otherwise each item's name is registered
 * as a voice command, the scene is entered, and the items are appended. On the first page the
 * adapter is created and attached to the pager; on later pages the existing adapter is notified. A
 * failure opens the retry dialog instead.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

/**
 * Adds a page of the collection's items; an empty page ends the paging, a failure offers the
 * retry dialog.
 */
final class CategoryDataCallback implements OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {
    final CategoryCollectionActivity activity;

    CategoryDataCallback(CategoryCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<HomePageOrEasyPlayListModel> request, String rawBody) {
        activity.loading = false;
        activity.dismissProgressDialog();
        HomePageOrEasyPlayListModel model = request.getResponseObject().getEntity();
        // hasMore goes false only here, once the server returns nothing, so paging stops on the
        // first empty answer.
        if (model == null || model.items == null || model.items.isEmpty()) {
            activity.hasMore = false;
            return;
        }
        for (HomePageItemModel item : model.items) {
            // Voice commands are registered before enterScene, so the names are known when the
            // scene starts.
            activity.addVoiceCommands(item.name);
        }
        activity.enterScene();
        // Items are appended before the adapter is created or notified, so both see the full list.
        activity.items.addAll(model.items);
        // The adapter is created lazily on the first non-empty page and shares activity.items by
        // reference.
        if (activity.adapter == null) {
            activity.adapter = new CategoryAdapter(activity, activity.items, null);
            activity.viewPager.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<HomePageOrEasyPlayListModel> request, String msg) {
        activity.loading = false;
        activity.dismissProgressDialog();
        // The loading flag is already clear, so a retry from the dialog can request again.
        activity.showRetryDialog();
    }
}
