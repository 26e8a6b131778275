/*
 * Receives the result of the fragment's full home load. On success it makes the response entity
 * the fragment's model, replaces the shared items list and its voice commands, enters the voice
 * scene, and puts the model into the adapter, building the adapter and attaching it to the pager
 * on first use. It then saves the raw response with the current time as the "home_page" cache
 * entry, and that timestamp decides staleness later. On failure it dismisses the progress dialog
 * and, while the fragment still has an activity and pageNames allows it, queues a pending message
 * under this fragment's class name with MainActivity.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.homepage.adapter.HomePageAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

import java.util.Iterator;

final class HomePageLoadCallback implements OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {
    final HomePageFragment fragment;

    HomePageLoadCallback(final HomePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteFailed(final IRequest<HomePageOrEasyPlayListModel> request, final String data) {
        this.fragment.dismissProgressDialog();
        if(this.fragment.getActivity() != null) {
            if((this.fragment.pageNames == null || this.fragment.pageNames.isEmpty() || this.fragment.pageNames
                    .contains(HomePageFragment.class.getName()))) {
                ((MainActivity)this.fragment.getActivity()).addPendingMessage(HomePageFragment.class
                        .getName());
            }
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(final IRequest<HomePageOrEasyPlayListModel> request, final String data) {
        String dataMessage = "home page data:" + data;
        String detachedMessage = "home page fragment isDetached:" + this.fragment.isDetached();
        this.fragment.dismissProgressDialog();
        // A null entity leaves the items list empty and skips enterScene, but the null model is
        // still passed on to the adapter below.
        this.fragment.homePageModel = request.getResponseObject().getEntity();
        if(this.fragment.homePageModel != null && this.fragment.homePageModel.items != null) {
            for(HomePageItemModel item : this.fragment.homePageModel.items) {
                if(!this.fragment.isDetached()) {
                    this.fragment.addVoiceCommands(item.name);
                }
            }
        }

        Iterator<HomePageItemModel> iterator = this.fragment.items.iterator();
        while(iterator.hasNext()) {
            this.fragment.removeVoiceCommands(iterator.next().name);
        }

        // The shared list is changed in place, so onDestroy and later loads see the new names.
        this.fragment.items.clear();
        if(this.fragment.homePageModel != null && this.fragment.homePageModel.items != null) {
            this.fragment.items.addAll(this.fragment.homePageModel.items);
            for(HomePageItemModel item : this.fragment.items) {
                if(!this.fragment.isDetached()) {
                    this.fragment.addVoiceCommands(item.name);
                }
            }

            this.fragment.enterScene();
        }

        // If the cache path already built an adapter, only its data changes; otherwise the first
        // adapter is made here and set on the pager.
        if(this.fragment.adapter != null) {
            this.fragment.adapter.setData(this.fragment.homePageModel);
            this.fragment.adapter.notifyDataSetChanged();
        }
        else {
            this.fragment.adapter = new HomePageAdapter(this.fragment.getActivity(),
                    this.fragment.homePageModel, this.fragment.callback, this.fragment);
            this.fragment.viewPager.setAdapter(this.fragment.adapter);
        }

        // The raw body is stored so that onCreateView can parse it again, and the new timestamp
        // restarts the expiry check.
        final CacheEntry entry = new CacheEntry();
        entry.timestamp = System.currentTimeMillis();
        entry.content = data;
        CacheStore.getInstance();
        CacheStore.saveEntry(entry, "home_page");
    }
}
