/*
 * Shows easy-play tiles in a vertical pager, filled first from the "easy_play" cache and refreshed
 * through EasyPlayDataCallback when there is no cache entry or it is older than
 * AppConfig.CACHE_EXPIRE_MILLIS. The item list, adapter, pager and failure list are
 * package-visible so the callback and the three receivers can change them; the receivers are
 * registered in onCreateView and unregistered in onDestroy. Voice commands follow the item list:
 * each replacement removes the old names before adding the new ones. Scene and page-step callbacks
 * act on the page the pager currently shows.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.IResponse;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.easyplay.adapter.EasyPlayPagerAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;
import com.letv.tvos.gamecenter.appmodule.homepage.parser.HomePageParser;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.EasyPlayMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EasyPlayFragment extends BaseFragment2 implements ViewPagerCallback {
    /**
     * Stays null until a list arrives from cache or network, which is why most methods check it
     * before use.
     */
    EasyPlayPagerAdapter adapter;
    LetvVerticalViewPager viewPager;
    /**
     * Shared with EasyPlayDataCallback; the names in it are exactly the voice commands currently
     * added.
     */
    List<HomePageItemModel> easyPlayItems = new LinkedList();
    PageMarker pageCallback;
    EasyPlayHost host;
    private SkipReceiver skipReceiver;
    private SnapReceiver snapReceiver;
    private ReloadReceiver reloadReceiver;
    /**
     * Null until ReloadReceiver stores the list from its broadcast; read only by the callback's
     * failure path.
     */
    List<String> loadFailFragments;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Host and page marker are set only when the activity implements them; otherwise the
        // adapter is built with a null host.
        if (activity instanceof EasyPlayHost) {
            this.host = (EasyPlayHost) activity;
        }
        if (activity instanceof PageMarker) {
            this.pageCallback = (PageMarker) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_easyplay, container, false);
        makePageable();
        this.viewPager = (LetvVerticalViewPager) view.findViewById(R.id.lvvp_fragment_easyplay);
        CacheStore.getInstance();
        CacheEntry entry = CacheStore.loadEntry("easy_play");
        IRequest<HomePageOrEasyPlayListModel> request;
        if (entry != null) {
            IResponse<HomePageOrEasyPlayListModel> response = new HomePageParser().parse(entry.content);
            // A cached entry that fails to parse or has no items leaves the pager untouched, but
            // its age below still decides whether to refetch.
            if (!(response == null || response.getEntity() == null || response.getEntity().items == null)) {
                for (HomePageItemModel model : this.easyPlayItems) {
                    removeVoiceCommands(model.name);
                }
                this.easyPlayItems.clear();
                this.easyPlayItems.addAll(response.getEntity().items);
                for (HomePageItemModel model2 : this.easyPlayItems) {
                    addVoiceCommands(model2.name);
                }
                // An adapter kept from an earlier call is refreshed in place; otherwise a new one
                // is built and attached to the pager.
                if (this.adapter != null) {
                    this.adapter.setItems(this.easyPlayItems);
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.adapter = new EasyPlayPagerAdapter(getActivity(), this.easyPlayItems, this.host);
                    this.viewPager.setAdapter(this.adapter);
                }
            }
            // A fresh entry is shown with no network call; a stale one is shown at once and
            // replaced when the callback succeeds. An entry exactly CACHE_EXPIRE_MILLIS old is
            // still fresh; one millisecond older triggers the fetch.
            if (System.currentTimeMillis() - entry.timestamp > AppConfig.CACHE_EXPIRE_MILLIS) {
                request = RequestMaker.getInstance().getEasyPlayPageRequest(0, 24);
                showProgressDialog();
                getNetWorkData(request, new EasyPlayDataCallback(this));
            }
        } else {
            request = RequestMaker.getInstance().getEasyPlayPageRequest(0, 24);
            showProgressDialog();
            getNetWorkData(request, new EasyPlayDataCallback(this));
        }
        // The byte argument only selects the receiver's package-visible constructor.
        this.skipReceiver = new SkipReceiver(this, (byte) 0);
        IntentFilter skipFilter = new IntentFilter();
        skipFilter.addAction("com.letv.tvos.gamecenter.skip.right");
        skipFilter.addAction("com.letv.tvos.gamecenter.skip.left");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.skipReceiver, skipFilter);
        this.snapReceiver = new SnapReceiver(this, (byte) 0);
        IntentFilter snapFilter = new IntentFilter();
        snapFilter.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.snapReceiver, snapFilter);
        this.reloadReceiver = new ReloadReceiver(this, (byte) 0);
        IntentFilter reloadFilter = new IntentFilter();
        reloadFilter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.reloadReceiver, reloadFilter);
        // Page changes come back through the ViewPagerCallback methods below, such as
        // onPageAttached.
        this.viewPager.setOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LetvEventAgent.onPageStart("EasyPlayFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        LetvEventAgent.onPageEnd("EasyPlayFragment");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Unlike onCreateView, a missing entry triggers no fetch here; only an expired one does.
        CacheStore.getInstance();
        CacheEntry entry = CacheStore.loadEntry("easy_play");
        if (entry != null && System.currentTimeMillis() - entry.timestamp > AppConfig.CACHE_EXPIRE_MILLIS) {
            IRequest<HomePageOrEasyPlayListModel> request = RequestMaker.getInstance().getEasyPlayPageRequest(0, 24);
            showProgressDialog();
            getNetWorkData(request, new EasyPlayDataCallback(this));
        }
        reportDataEyeResources();
        // Uses the same label that onFragmentPause passes to onPageExit, so entry and exit are
        // reported as a pair.
        AndroidApplication.onPageEntry("\u9996\u9875\u7545\u73a9\u6a21\u5757");
        // Images load only while this fragment is shown; onFragmentPause turns them off again.
        if (this.adapter != null) {
            this.adapter.setLoadImages(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        AndroidApplication.onPageExit("\u9996\u9875\u7545\u73a9\u6a21\u5757");
        if (this.adapter != null) {
            this.adapter.setLoadImages(false);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Voice commands go first, while the item list still holds the names that were added.
        for (HomePageItemModel model : this.easyPlayItems) {
            removeVoiceCommands(model.name);
        }
        super.onDestroy();
        // Each receiver is unregistered in its own try, so a failure on one does not skip the
        // others; its field is cleared only after success.
        if (this.skipReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.skipReceiver);
                this.skipReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.snapReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.snapReceiver);
                this.snapReceiver = null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (this.reloadReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.reloadReceiver);
                this.reloadReceiver = null;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public void onClickEvent(View clickedView) {
    }

    @Override
    public boolean onSceneEvent(int actionCode, String sceneName, String data) {
        // Matches the spoken scene name against item names on the current page's tiles only; the
        // first match is clicked and consumes the event.
        ViewGroup view = (ViewGroup) this.viewPager.getCurrentView();
        if (view != null && (view instanceof BaseTileView)) {
            RelativeLayout[] tiles = ((BaseTileView) view).getTiles();
            if (tiles != null) {
                for (RelativeLayout tile : tiles) {
                    Object tag = tile.getTag();
                    if (tag != null && (tag instanceof MetroViewHolder)) {
                        MetroViewHolder holder = (MetroViewHolder) tag;
                        if (!(holder.itemModel == null || !holder.itemModel.name.equals(sceneName))) {
                            tile.performClick();
                            return true;
                        }
                    }
                }
            }
        }
        // No matching tile, or a current page that is not a tile view, leaves the event to the
        // superclass.
        return super.onSceneEvent(actionCode, sceneName, data);
    }

    @Override
    public boolean onSceneItemSelected(int type, int position) {
        // Refused only when the activity is MainActivity on a page other than 2; any other
        // activity still proceeds.
        if (getActivity() != null && (getActivity() instanceof MainActivity) && ((MainActivity) getActivity()).getCurrentPage() != 2) {
            return false;
        }
        ViewGroup view = (ViewGroup) this.viewPager.getCurrentView();
        if (view != null && (view instanceof EasyPlayMetroView)) {
            EasyPlayMetroView metroView = (EasyPlayMetroView) view;
            View item;
            // Type 0 treats position as one-based, so position 1 selects getItem(0); other types
            // pass type and position to getItemAt.
            if (type != 0) {
                item = metroView.getItemAt(type, position);
            } else {
                item = metroView.getItem(position - 1);
            }
            if (item != null) {
                item.performClick();
                return true;
            }
            // After the wrong-entry toast the call still falls through to the superclass.
            showToast(getResources().getString(R.string.voice_entry_is_wrong));
        }
        return super.onSceneItemSelected(type, position);
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onPageAttached(int position, View view) {
        // Every newly attached page reports its shown resources, provided the fragment is visible.
        reportDataEyeResources();
    }

    @Override
    public void onPageMeasured(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public boolean toPerviousPage() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return false;
        }
        MainActivity activity = (MainActivity) getActivity();
        // Returns false on the first page, leaving the key to the caller; from item 3 it moves to
        // item 2.
        if (this.viewPager.getCurrentItem() <= 0 || activity.getCurrentPage() != 2) {
            return false;
        }
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
        return true;
    }

    @Override
    public boolean toNextPage() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return false;
        }
        MainActivity activity = (MainActivity) getActivity();
        // With three pages the last index is 2, so from item 2 this returns false instead of
        // moving.
        if (this.viewPager.getAdapter() == null || this.viewPager.getCurrentItem() >= this.viewPager.getAdapter().getCount() - 1 || activity.getCurrentPage() != 2) {
            return false;
        }
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
        return true;
    }

    private void reportDataEyeResources() {
        // Reports nothing while hidden, so resources count as shown only when the user can see
        // them.
        if (this.isVisableToUser) {
            ViewGroup view = (ViewGroup) this.viewPager.getCurrentView();
            ArrayList<DCResourcePair> dcResourceList = new ArrayList<>();
            if (view != null) {
                // Walks the current page's direct children, not getTiles; each child whose tag is
                // a MetroViewHolder with both a unique key and an item model becomes one pair.
                for (int index = 0; index < view.getChildCount(); index++) {
                    Object tag = view.getChildAt(index).getTag();
                    if (!(tag == null || !(tag instanceof MetroViewHolder) || tag == null || ((MetroViewHolder) tag).uniqueKey == null || ((MetroViewHolder) tag).itemModel == null)) {
                        // The location id is the holder's unique key and the resource id is the
                        // item's name.
                        dcResourceList.add(DCResourcePair.newBuilder().setResourceLocationId(((MetroViewHolder) tag).uniqueKey).setResourceId(((MetroViewHolder) tag).itemModel.name).build());
                    }
                }
                // An empty list is never sent.
                if (dcResourceList.size() > 0) {
                    AndroidApplication.onResourcesShown(dcResourceList);
                }
            }
        }
    }

    // Jumps to the first page and focuses a tile there, chosen by the line type of the incoming focus.
    void focusFirstPage(int lineType) {
        if (this.pageCallback != null) {
            PageMarker pageMarker = this.pageCallback;
        }
        // Without an adapter the pager has no pages, so focus is left where it is.
        if (this.adapter != null) {
            this.viewPager.setCurrentItemInternal(0, false, false);
            BaseTileView currentView = (BaseTileView) this.viewPager.getCurrentView();
            if (currentView != null) {
                RelativeLayout[] tileViews = currentView.getTiles();
                if (tileViews != null && tileViews.length != 0) {
                    // Line type 300 focuses the first tile; any other line type focuses the second
                    // tile if there is one, otherwise nothing.
                    if (lineType == 300) {
                        if (tileViews.length > 0 && tileViews[0] != null) {
                            tileViews[0].requestFocus();
                        }
                    } else if (tileViews.length > 1 && tileViews[1] != null) {
                        tileViews[1].requestFocus();
                    }
                }
            }
        }
    }

    // Jumps to the last page and focuses a tile there, chosen by the line type of the incoming focus.
    void focusLastPage(int lineType) {
        if (this.pageCallback != null) {
            PageMarker pageMarker = this.pageCallback;
        }
        if (this.adapter != null) {
            // Jumps to index count minus one, the last page the adapter reports.
            this.viewPager.setCurrentItemInternal(this.adapter.getCount() - 1, false, false);
            BaseTileView currentView = (BaseTileView) this.viewPager.getCurrentView();
            // The last page's size from the adapter is used directly as a tile index. With size 3
            // and eight tiles, line type 300 focuses tile 3, and any other focuses tile 4 if it is
            // shown, else tile 3.
            int lastPageSize = this.adapter.getLastPageSize();
            if (currentView != null) {
                RelativeLayout[] tileViews = currentView.getTiles();
                if (tileViews != null && tileViews.length != 0) {
                    if (lineType == 300) {
                        if (lastPageSize < tileViews.length && tileViews[lastPageSize] != null) {
                            tileViews[lastPageSize].requestFocus();
                        }
                    } else if (lastPageSize + 1 < tileViews.length && tileViews[lastPageSize + 1] != null && tileViews[lastPageSize + 1].isShown()) {
                        tileViews[lastPageSize + 1].requestFocus();
                    } else {
                        tileViews[lastPageSize].requestFocus();
                    }
                }
            }
        }
    }

    /**
     * Fetches regardless of cache age; ReloadReceiver calls this so a reload always hits the
     * network.
     */
    void loadEasyPlayData() {
        IRequest<HomePageOrEasyPlayListModel> easyPlayRequest = RequestMaker.getInstance().getEasyPlayPageRequest(0, 24);
        showProgressDialog();
        getNetWorkData(easyPlayRequest, new EasyPlayDataCallback(this));
    }
}
