/*
 * Shows topic items as a vertical pager of tile pages inside MainActivity, where it registers as
 * page 3. onCreateView inflates the pager, registers a TopicReceiver for reload, skip and snapshot
 * broadcasts, and starts a request whose TopicDataListener fills items and creates or refreshes
 * pagerAdapter. Pause posts a TopicHandler message that hides the adapter's icons after 500 ms,
 * and resume shows them again. Resume refetches only when a cached response exists and has
 * expired. Key and voice navigation move focus across pages and tiles, and the current page's
 * tiles are reported through AndroidApplication.onResourcesShown.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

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
import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicAdapter;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicViewHolder;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TopicFragment extends BaseFragment2 implements
        PageChangeListener, ViewPagerCallback {

    /**
     * These host callbacks are set in onAttach only when the activity implements each interface;
     * otherwise they stay null.
     */
    PageMarker tabListener;
    PageCallback pageCallback;
    private KeyInterceptor pageFocusListener;

    LetvVerticalViewPager pageView;

    /**
     * Null until the first successful load while attached. Every use of it checks for null first.
     */
    TopicAdapter pagerAdapter;

    /**
     * Shared with TopicDataListener, which clears and refills it, and handed as this same list to
     * the adapter.
     */
    List<HomePageItemModel> items = new LinkedList<HomePageItemModel>();
    /**
     * Set from the reload broadcast. TopicDataListener reads it to decide whether a failure is
     * queued on MainActivity.
     */
    List<String> failedFragments;

    /**
     * Delivers the delayed icon-hiding message posted in onFragmentPause.
     */
    private Handler handler = new TopicHandler(this);
    /**
     * Kept so that onCreateView can unregister an earlier instance and onDestroy can release it.
     */
    private TopicReceiver receiver;

    /**
     * Casts the activity to MainActivity without a check, so any other host throws
     * ClassCastException. The index 3 matches the getCurrentPage() == 3 checks in toNextPage and
     * toPerviousPage.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PageMarker) {
            this.tabListener = (PageMarker) activity;
        }
        if (activity instanceof PageCallback) {
            this.pageCallback = (PageCallback) activity;
        }
        if (activity instanceof KeyInterceptor) {
            this.pageFocusListener = (KeyInterceptor) activity;
        }
        ((MainActivity) activity).registerPageListener(3,
                this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        makePageable();// 定制化可分页

        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        pageView = (LetvVerticalViewPager) view
                .findViewById(R.id.lvvp_fragment_topic);
        pageView.setOnPageChangeListener(this);
        // This is null when the activity is not a KeyInterceptor.
        pageView.setUnhandledKeyListener(pageFocusListener);

        // onCreateView runs again whenever the view is recreated. Unregistering the old receiver
        // first keeps only one receiver registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new TopicReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        filter.addAction("com.letv.tvos.gamecenter.skip.right");
        filter.addAction("com.letv.tvos.gamecenter.skip.left");
        filter.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        // Every view creation starts a fetch regardless of the cache. The listener dismisses the
        // dialog on both success and failure.
        showProgressDialog();
        getNetWorkData(
                RequestMaker.getInstance().getTopicRequest(0, 18),
                new TopicDataListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // The hidden icons are restored by onFragmentResume through setHideIcons(false).
        handler.sendEmptyMessageDelayed(TopicHandler.MSG_HIDE_ICONS, 500);
        AndroidApplication.onPageExit("专题");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        CacheEntry entry = CacheStore.getInstance().loadEntry(
                "topic_data_cache");
        // With no cached entry nothing is fetched here, so freshness only matters once a response
        // has been saved. Example: an entry saved at T and a resume at T + CACHE_EXPIRE_MILLIS + 1
        // triggers a refetch, while a resume exactly at the limit does not.
        if (entry != null) {
            long delta = System.currentTimeMillis() - entry.timestamp;
            if (delta > AppConfig.CACHE_EXPIRE_MILLIS) {
                showProgressDialog();
                getNetWorkData(
                        RequestMaker.getInstance().getTopicRequest(0, 18),
                        new TopicDataListener(this));
            }
        }
        if (pagerAdapter != null) {
            pagerAdapter.setHideIcons(false);
            pagerAdapter.notifyDataSetChanged();
        }

        // Sends a report only while the fragment is visible; see reportResourcePairs.
        reportResourcePairs();

        AndroidApplication.onPageEntry("专题");
    }

    /**
     * Reports the tiles of the pager's current view, not necessarily those of the page just
     * attached.
     */
    @Override
    public final void onPageAttached(int position, View view) {
        reportResourcePairs();
    }

    /**
     * Left empty: measurement and scroll events need no handling here.
     */
    @Override
    public final void onPageMeasured(int position, int measuredHeight) {

    }

    @Override
    public final void onScrollStart() {

    }

    @Override
    public final void onScrollEnd() {

    }

    /**
     * Wraps focus when it leaves the pager edge, and does nothing when there is no adapter or no
     * page.
     */
    @Override
    public void onPageChangeFindFocus(int direction) {
        switch (direction) {
            case View.FOCUS_LEFT: // 循环到最后一页的末尾位置
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    break;
                }
                // The page is switched before getCurrentView is read, so the tiles below belong to
                // the target page.
                pageView.setCurrentItemInternal(pagerAdapter.getCount() - 1,
                        true, false);
                BaseTileView w1 = (BaseTileView) pageView.getCurrentView();
                if (w1 != null) {
                    RelativeLayout[] views = w1.getTiles();
                    if (views != null) {
                        int position = pagerAdapter.getLastPosition();
                        // The bounds check skips a last position beyond this page's tiles. For
                        // example, position 5 on a page with 4 tiles focuses nothing.
                        if (views.length > position && views[position] != null) {
                            views[position].requestFocus();
                        }
                    }
                }
                break;
            case View.FOCUS_RIGHT: // 到头部(0,0)
                if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                    break;
                }
                pageView.setCurrentItemInternal(0, true, false);
                BaseTileView w2 = (BaseTileView) pageView.getCurrentView();
                if (w2 != null) {
                    RelativeLayout[] views = w2.getTiles();
                    // Focus is requested only on a first tile that is currently shown.
                    if (views != null && views[0] != null
                            && views[0].isShown()) {
                        views[0].requestFocus();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickEvent(View view) {

    }

    /**
     * A voice scene event clicks the first tile on the current page whose model name equals
     * objectId. Ids with no match fall through to the base handler.
     */
    @Override
    public boolean onSceneEvent(int action, String objectId,
                                String queryBundle) {
        ViewGroup view = (ViewGroup) pageView.getCurrentView();
        if (view != null && view instanceof BaseTileView) {
            RelativeLayout[] views = ((BaseTileView) view).getTiles();
            if (views != null) {
                for (RelativeLayout v : views) {
                    Object tag = v.getTag();
                    // Tiles without a TopicViewHolder tag are skipped.
                    if (tag != null && tag instanceof TopicViewHolder) {
                        TopicViewHolder holder = (TopicViewHolder) tag;
                        if (holder.model != null
                                && holder.model.name.equals(objectId)) {
                            v.performClick();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onSceneEvent(action, objectId, queryBundle);
    }

    /**
     * Advances only while MainActivity shows page 3 and the current page is not the last. Example:
     * with 4 pages, items 0 to 2 advance, and item 3 returns false.
     */
    @Override
    public boolean toNextPage() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return false;
        }
        MainActivity ma = (MainActivity) getActivity();
        if (pageView.getAdapter() != null
                && pageView.getCurrentItem() < pageView.getAdapter().getCount() - 1
                && ma.getCurrentPage() == 3) {
            pageView.setCurrentItem(pageView.getCurrentItem() + 1);
            return true;
        }
        return false;
    }

    /**
     * Steps back only while not on the first page and while MainActivity shows page 3.
     */
    @Override
    public boolean toPerviousPage() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return false;
        }
        MainActivity ma = (MainActivity) getActivity();
        if (pageView.getCurrentItem() > 0 && ma.getCurrentPage() == 3) {
            pageView.setCurrentItem(pageView.getCurrentItem() - 1);
            return true;
        }
        return false;
    }

    /**
     * Builds one pair for each direct child of the current page view that carries a
     * TopicViewHolder with both a title and a model. The title becomes the location id and the
     * model name the resource id. Unlike onSceneEvent, it walks the children rather than
     * getTiles().
     */
    private void reportResourcePairs() {
        // Nothing is sent while the fragment is hidden, when there is no current view, or when no
        // child qualifies.
        if (!isVisableToUser) {
            return;
        }
        ViewGroup wrapper = (ViewGroup) pageView.getCurrentView();
        ArrayList<DCResourcePair> pairs = new ArrayList<>();
        if (wrapper != null) {
            for (int i = 0; i < wrapper.getChildCount(); ++i) {
                View v = wrapper.getChildAt(i);
                Object tag = v.getTag();
                if (tag != null
                        && tag instanceof TopicViewHolder) {
                    TopicViewHolder holder = (TopicViewHolder) tag;
                    if (holder != null && holder.title != null
                            && holder.model != null) {
                        pairs.add(DCResourcePair.newBuilder()
                                .setResourceLocationId(holder.title)
                                .setResourceId(holder.model.name).build());
                    }
                }
            }
            if (pairs.size() > 0) {
                AndroidApplication.onResourcesShown(pairs);
            }
        }

    }
}
