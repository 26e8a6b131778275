/*
 * Applies a home data refresh started by HomePageFragment.refreshHomeData for one package. On
 * success it dismisses the progress dialog, puts the response entity into the existing adapter or
 * builds and attaches a new one, and saves the raw response with the current time as the
 * "home_page" cache entry. Unlike the full load, it leaves the fragment's items list, voice
 * commands and model field unchanged.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.homepage.adapter.HomePageAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

final class HomePageRefreshCallback implements OnNetworkCompleteListener<HomePageOrEasyPlayListModel> {
    final HomePageFragment fragment;

    HomePageRefreshCallback(final HomePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteFailed(final IRequest<HomePageOrEasyPlayListModel> request, final String data) {
        // A failure queues a pending message for this fragment with MainActivity under the same
        // pageNames rule as the full load, but only while the fragment still has an activity.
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
        String dataMessage = "refresh home page data:" + data;
        this.fragment.dismissProgressDialog();
        final HomePageOrEasyPlayListModel homePageModel = request.getResponseObject().getEntity();
        // An adapter that already exists keeps its place on the pager and only receives the new
        // model.
        if(this.fragment.adapter != null) {
            this.fragment.adapter.setData(homePageModel);
            this.fragment.adapter.notifyDataSetChanged();
        }
        else {
            this.fragment.adapter = new HomePageAdapter(this.fragment.getActivity(), homePageModel,
                    this.fragment.callback, this.fragment);
            this.fragment.viewPager.setAdapter(this.fragment.adapter);
        }

        // Overwrites the cache entry, so the refreshed data is what onCreateView shows next time,
        // and the expiry clock starts again.
        final CacheEntry entry = new CacheEntry();
        entry.timestamp = System.currentTimeMillis();
        entry.content = data;
        CacheStore.getInstance();
        CacheStore.saveEntry(entry, "home_page");
    }
}
