/*
 * Shows category tiles in a vertical pager and handles their loading, focus and display reporting.
 * onCreateView registers a local broadcast receiver and starts the first load, whose
 * CategoryDataListener fills items and builds the adapter. onFragmentResume refetches when the
 * cached copy is stale, and onFragmentPause posts a delayed message to CategoryHandler that hides
 * icons. While the fragment is visible, its tiles are reported as shown whenever a page attaches
 * or the fragment resumes. The listener, handler and receiver in this package read and write
 * items, adapter, viewPager, failedFragments and host directly.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryAdapter;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryItemHolder;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryFragment extends BaseFragment2 implements PageChangeListener, ViewPagerCallback {
    /**
     * Message code that hides tile icons 500 ms after the fragment pauses.
     */
    static final int MSG_HIDE_ICONS = 1;
    LetvVerticalViewPager viewPager;
    CategoryAdapter adapter;
    /**
     * CategoryDataListener clears and refills this list, and its item names are the registered
     * voice commands.
     */
    List<HomePageItemModel> items = new LinkedList<HomePageItemModel>();
    /** broadcast receiver **/
    private CategoryReceiver receiver;
    /** 失败的fragment的列表 **/
    List<String> failedFragments;
    PageMarker host;

    /**
     * Set in onAttach only when the activity implements VisibilityListener, and passed to each new
     * CategoryAdapter, so it may be null.
     */
    VisibilityListener listener;

    private KeyInterceptor pageListener;
    private Handler handler = new CategoryHandler(this);

    /**
     * Returns early unless visible. Otherwise it scans children of the current page and keeps
     * those tagged with a CategoryItemHolder that has a label and an item. Each one becomes a pair
     * (location = label, resource = item name); an empty result reports nothing.
     */
    private void reportVisibleItems() {
        if (!isVisableToUser) {
            return;
        }
        ViewGroup box = (ViewGroup) viewPager.getCurrentView();
        ArrayList<DCResourcePair> ids = new ArrayList<DCResourcePair>();
        if (box != null) {
            for (int i = 0; i < box.getChildCount(); i++) {
                View v = box.getChildAt(i);
                Object temp = v.getTag();
                if (temp != null && temp instanceof CategoryItemHolder) {
                    CategoryItemHolder holder = (CategoryItemHolder) temp;
                    if (holder != null && holder.label != null && holder.item != null) {
                        ids.add(DCResourcePair.newBuilder().setResourceLocationId(holder.label).setResourceId(holder.item.name)
                                .build());
                    }
                }
            }
            if (ids.size() > 0) {
                AndroidApplication.onResourcesShown(ids);
            }
        }
    }

    @Override
    public final void onPageMeasured(int width, int height) {
    }

    @Override
    public final void onPageAttached(int index, View page) {
        reportVisibleItems();
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PageMarker) {
            host = (PageMarker) activity;
        }

        if (activity instanceof VisibilityListener) {
            listener = (VisibilityListener) activity;
        }

        if (activity instanceof KeyInterceptor) {
            pageListener = (KeyInterceptor) activity;
        }
        // The cast is unconditional, so the host must be a MainActivity. The fragment registers as
        // page 2, the value toNextPage and toPerviousPage compare with getCurrentPage.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.registerPageListener(2, this);
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        makePageable();
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        viewPager = (LetvVerticalViewPager) rootView.findViewById(R.id.lvvp_fragment_category);
        viewPager.setOnPageChangeListener(this);
        // onAttach runs before onCreateView, so pageListener is already set here, or null if the
        // activity isn't a KeyInterceptor.
        viewPager.setUnhandledKeyListener(pageListener);
        receiver = new CategoryReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        filter.addAction("com.letv.tvos.gamecenter.skip.left");
        filter.addAction("com.letv.tvos.gamecenter.skip.right");
        filter.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        showProgressDialog();
        // Requests category data with arguments 0 and 12; every refetch in this package uses the
        // same arguments.
        getNetWorkData(RequestMaker.getInstance().getCategoryRequest(0, 12), new CategoryDataListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Voice commands are removed first so none outlive the fragment.
        for (HomePageItemModel model : items) {
            removeVoiceCommands(model.name);
        }
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // CategoryHandler hides icons 500 ms later; onFragmentResume shows them again.
        handler.sendEmptyMessageDelayed(MSG_HIDE_ICONS, 500);
        // Page name for exit tracking; it matches the name passed to onPageEntry in
        // onFragmentResume.
        AndroidApplication.onPageExit("分类");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        CacheEntry temp = CacheStore.getInstance().loadEntry("category_data_cache");
        // Refetches only when a cache entry exists and is older than AppConfig.CACHE_EXPIRE_MILLIS.
        // With no entry nothing is fetched here, since onCreateView already started a load.
        if (temp != null && (System.currentTimeMillis() - temp.timestamp) > AppConfig.CACHE_EXPIRE_MILLIS) {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getCategoryRequest(0, 12), new CategoryDataListener(this));
        }
        if (adapter != null) {
            adapter.setIconsHidden(false);
            adapter.notifyDataSetChanged();
        }
        reportVisibleItems();
        AndroidApplication.onPageEntry("分类");
    }

    /**
     * FOCUS_LEFT jumps to the last page and focuses the tile at adapter.getLastPosition().
     * FOCUS_RIGHT jumps to the first page and focuses its first tile if shown. Both do nothing
     * without an adapter or pages.
     */
    @Override
    public void onPageChangeFindFocus(int direction) {
        switch (direction) {
        case View.FOCUS_LEFT:
            if (adapter == null || adapter.getCount() == 0)
                break;
            viewPager.setCurrentItemInternal(adapter.getCount() - 1, true, false);
            BaseTileView box = (BaseTileView) viewPager.getCurrentView();
            if (box != null) {
                RelativeLayout[] tiles = box.getTiles();
                if (tiles != null) {
                    int pos = adapter.getLastPosition();
                    // A position at or past the tile array length focuses nothing.
                    if (tiles.length > pos && tiles[pos] != null) {
                        tiles[pos].requestFocus();
                    }
                }
            }
            break;
        case View.FOCUS_RIGHT:
            if (adapter == null || adapter.getCount() == 0)
                break;
            viewPager.setCurrentItemInternal(0, true, false);
            BaseTileView box1 = (BaseTileView) viewPager.getCurrentView();
            if (box1 != null) {
                RelativeLayout[] tiles = box1.getTiles();
                if (tiles != null && tiles[0] != null && tiles[0].isShown()) {
                    tiles[0].requestFocus();
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onSceneEvent(int type, String name, String list) {
        ViewGroup box = (ViewGroup) viewPager.getCurrentView();
        if (box != null && (box instanceof BaseTileView)) {
            RelativeLayout[] tiles = ((BaseTileView) box).getTiles();
            if (tiles != null) {
                for (RelativeLayout view : tiles) {
                    Object temp = view.getTag();
                    if (temp != null && (temp instanceof CategoryItemHolder)) {
                        CategoryItemHolder holder = (CategoryItemHolder) temp;
                        if (holder.item != null && holder.item.name.equals(name)) {
                            view.performClick();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onSceneEvent(type, name, list);
    }

    @Override
    public boolean toNextPage() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            // Advances only when not on the last page and when MainActivity shows page 2. With 3
            // pages at index 2, the check 2 < 2 fails and false is returned, leaving the key to
            // the caller.
            if (viewPager.getAdapter() != null && viewPager.getCurrentItem() < (viewPager.getAdapter().getCount() - 1) && activity.getCurrentPage() == 2) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean toPerviousPage() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            // Moves back only from index 1 or above, and only while page 2 is showing.
            if (viewPager.getCurrentItem() > 0 && activity.getCurrentPage() == 2) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return true;
            }
        }
        return false;
    }
}
