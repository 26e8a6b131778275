/*
 * Applies the result of EasyPlayFragment's easy-play list request straight to that fragment's
 * fields. On success it replaces the item list, moves voice commands to the new item names,
 * refreshes or creates the pager adapter, and caches the raw response as "easy_play" with the
 * current time. On failure it only asks MainActivity to queue a pending message naming the
 * fragment.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.appmodule.easyplay.adapter.EasyPlayPagerAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

final class EasyPlayDataCallback implements OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {
    final EasyPlayFragment fragment;

    EasyPlayDataCallback(EasyPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<HomePageOrEasyPlayListModel> request, String response) {
        String str = "easy play data:" + response;
        this.fragment.dismissProgressDialog();
        // Old names must be unregistered before the clear below, or their voice commands would be
        // left registered with no item behind them.
        for (HomePageItemModel model : this.fragment.easyPlayItems) {
            this.fragment.removeVoiceCommands(model.name);
        }
        this.fragment.easyPlayItems.clear();
        // A null entity leaves the list empty, yet the adapter is still refreshed below, so the
        // pager shows nothing rather than stale pages.
        if (request.getResponseObject().getEntity() != null) {
            this.fragment.easyPlayItems.addAll(((HomePageOrEasyPlayListModel) request.getResponseObject().getEntity()).items);
            for (HomePageItemModel model2 : this.fragment.easyPlayItems) {
                this.fragment.addVoiceCommands(model2.name);
            }
            this.fragment.enterScene();
        }
        if (this.fragment.adapter != null) {
            this.fragment.adapter.setItems(this.fragment.easyPlayItems);
            this.fragment.adapter.notifyDataSetChanged();
        } else if (this.fragment.getActivity() != null) {
            this.fragment.adapter = new EasyPlayPagerAdapter(this.fragment.getActivity(), this.fragment.easyPlayItems, this.fragment.host);
            this.fragment.viewPager.setAdapter(this.fragment.adapter);
        }
        // The raw response is cached even when its entity was null; the fragment compares this
        // timestamp against AppConfig.CACHE_EXPIRE_MILLIS.
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.timestamp = System.currentTimeMillis();
        cacheEntry.content = response;
        CacheStore.getInstance();
        CacheStore.saveEntry(cacheEntry, "easy_play");
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<HomePageOrEasyPlayListModel> request, String error) {
        this.fragment.dismissProgressDialog();
        // The message is queued when no failure list was sent, when it is empty, or when it names
        // this fragment; ReloadReceiver sets the list.
        if (this.fragment.getActivity() != null && (this.fragment.loadFailFragments == null || this.fragment.loadFailFragments.isEmpty() || this.fragment.loadFailFragments.contains(EasyPlayFragment.class.getName()))) {
            ((MainActivity) this.fragment.getActivity()).addPendingMessage(EasyPlayFragment.class.getName());
        }
    }
}
