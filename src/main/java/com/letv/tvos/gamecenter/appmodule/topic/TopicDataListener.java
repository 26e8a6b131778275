/*
 * Handles the result of the topic list request for a TopicFragment by writing straight into the
 * fragment's package-private fields. On failure it hides the progress dialog and may queue a
 * pending message on MainActivity. On success it swaps the item list, re-registers voice commands
 * and pushes the items to the pager adapter, creating one if none exists. It also stores the raw
 * response in CacheStore with a timestamp.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicAdapter;

final class TopicDataListener implements
        OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {

    final TopicFragment fragment;

    TopicDataListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteFailed(
            IRequest<HomePageOrEasyPlayListModel> request, String rawData) {
        fragment.dismissProgressDialog();
        if (fragment.getActivity() != null) {
            // A non-empty failed list that does not name this fragment means the reload concerned
            // other pages, so nothing is queued. A null or empty list, or one that contains this
            // fragment, queues the message.
            if (fragment.failedFragments != null
                    && !fragment.failedFragments.isEmpty()
                    && !fragment.failedFragments
                    .contains(TopicFragment.class.getName())) {
                return;
            }
            ((MainActivity) fragment.getActivity())
                    .addPendingMessage(TopicFragment.class.getName());
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(
            IRequest<HomePageOrEasyPlayListModel> request, String rawData) {
        fragment.dismissProgressDialog();
        String message = "topic data:" + rawData;
        // Old names are removed before the list is cleared, so voice commands from the previous
        // data set do not stay registered next to the new ones.
        for (HomePageItemModel model : fragment.items) {
            fragment.removeVoiceCommands(model.name);
        }
        fragment.items.clear();
        // With a null entity the list stays empty and enterScene is skipped, but the adapter below
        // still receives the empty list.
        if (request.getResponseObject().getEntity() != null) {
            fragment.items
                    .addAll(request.getResponseObject().getEntity().items);
            for (HomePageItemModel model : fragment.items) {
                fragment.addVoiceCommands(model.name);
            }
            fragment.enterScene();
        }
        // The adapter is created only on a successful load while the fragment is attached, because
        // its constructor takes the activity.
        if (fragment.pagerAdapter != null) {
            fragment.pagerAdapter.setItems(fragment.items);
            fragment.pagerAdapter.notifyDataSetChanged();
        } else if (fragment.getActivity() != null) {
            fragment.pagerAdapter = new TopicAdapter(fragment.getActivity(),
                    fragment.items, fragment.pageCallback);
            fragment.pageView.setAdapter(fragment.pagerAdapter);
        }

        // The cache is written even when the entity was null. Its timestamp is what
        // onFragmentResume compares against AppConfig.CACHE_EXPIRE_MILLIS.
        CacheEntry entry = new CacheEntry();
        entry.timestamp = System.currentTimeMillis();
        entry.content = rawData;
        CacheStore.getInstance().saveEntry(entry, "topic_data_cache");
    }
}
