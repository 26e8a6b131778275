/*
 * Handles the result of the category request started by CategoryFragment and CategoryReceiver. On
 * success it replaces the fragment's items with the parsed model and moves the voice commands to
 * the new item names. It then refreshes or creates the pager adapter and stores the raw response
 * with a timestamp under "category_data_cache", which onFragmentResume reads to decide whether to
 * refetch. On failure it may queue the fragment's class name on MainActivity.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

final class CategoryDataListener implements OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {
    final CategoryFragment fragment;

    CategoryDataListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<HomePageOrEasyPlayListModel> task, String string) {
        fragment.dismissProgressDialog();
        String log = "category data:" + string;
        // Old names are unregistered before the clear; otherwise their voice commands would stay
        // active after the list changes.
        for (HomePageItemModel item : fragment.items) {
            fragment.removeVoiceCommands(item.name);
        }
        fragment.items.clear();
        HomePageOrEasyPlayListModel model = (HomePageOrEasyPlayListModel) task.getResponseObject().getEntity();
        // A null entity leaves items empty, and the adapter is still given that empty list.
        if (model != null) {
            fragment.items.addAll(model.items);
            for (HomePageItemModel item : fragment.items) {
                fragment.addVoiceCommands(item.name);
            }
            fragment.enterScene();
        }
        if (fragment.adapter != null) {
            fragment.adapter.setItems(fragment.items);
            fragment.adapter.notifyDataSetChanged();
        } else {
            if (fragment.getActivity() != null) {
                // The adapter is created only while attached to an activity; otherwise the items
                // wait for the next load.
                fragment.adapter = new CategoryAdapter(fragment.getActivity(), fragment.items, fragment.listener);
                fragment.viewPager.setAdapter(fragment.adapter);
            }
        }
        CacheEntry temp = new CacheEntry();
        temp.timestamp = System.currentTimeMillis();
        temp.content = string;
        // The cache is written even when the model was null, so any successful response restarts
        // the expiry timer.
        CacheStore.getInstance().saveEntry(temp, "category_data_cache");
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<HomePageOrEasyPlayListModel> task, String string) {
        fragment.dismissProgressDialog();
        if (fragment.getActivity() != null) {
            // Queues the message when no failure list was supplied, when it is empty, or when it
            // names this fragment.
            if (fragment.failedFragments == null || fragment.failedFragments.isEmpty() || (fragment.failedFragments.contains(CategoryFragment.class.getName()))) {
                MainActivity activity = (MainActivity) fragment.getActivity();
                activity.addPendingMessage(CategoryFragment.class.getName());
            }
        }
    }
}
