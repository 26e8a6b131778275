/*
 * Shows the home screen as a vertical pager of tile pages, filled first from the "home_page" cache
 * entry and then from the network when that entry is missing or stale. HomePageLoadCallback and
 * HomePageRefreshCallback receive each response, put the model into the shared adapter, and write
 * the raw response back to the cache; the full load also replaces the items list whose names are
 * registered as voice commands. The fragment turns voice scene events and numbered selections into
 * clicks on the current page's items, wraps sideways focus to the first or last page, and reports
 * visible tiles as shown resources. Five receivers registered in onCreateView are unregistered in
 * onDestroy, which also drops the voice commands of the current items.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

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
import com.letv.tvos.gamecenter.application.cache.AppInfo2;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.IResponse;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.LoginStateListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.homepage.adapter.HomePageAdapter;
import com.letv.tvos.gamecenter.appmodule.homepage.adapter.ItemViewHolder;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;
import com.letv.tvos.gamecenter.appmodule.homepage.parser.HomePageParser;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.HomeImparityMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页
 * 
 */
public class HomePageFragment extends BaseFragment2 implements LoginStateListener, PageChangeListener, ViewPagerCallback {

    /**
     * Scroll start and end from the pager need no work on this page.
     */
    @Override
    public final void onScrollEnd() {}

    @Override
    public final void onScrollStart() {}

    /**
     * Each time the pager attaches a page, the tiles now on screen are reported, so pages scrolled
     * into view are counted too.
     */
    @Override
    public final void onPageAttached(int index, View view) {
        this.reportResources();
    }

    @Override
    public final void onPageMeasured(int i, int i1) {}

    /**
     * The login dialog is built once and reused, and it is shown only while the fragment is
     * attached and the dialog is not already showing, so repeated calls don't stack dialogs. A
     * failing show() is printed and ignored. A successful login reaches HomePageLoginCallback,
     * which requests the first-login draw.
     */
    @Override
    public final void onNotLoggedIn() {
        if(this.loginDialog == null) {
            this.loginDialog = new LoginDialog(this.getActivity(), new HomePageLoginCallback(this));
        }

        if(!this.isDetached() && !this.loginDialog.isShowing()) {
            try {
                this.loginDialog.show();
            }
            catch(final Exception e) {
                e.printStackTrace();
                return;
            }

        }
    }

    /**
     * Starts the login helper for the host activity, with LoginResultListener receiving the result
     * for this fragment.
     */
    @Override
    public final void onLoggedIn() {
        new LoginHelper().startLoginWithListener(this.getActivity(), new LoginResultListener(this));
    }

    /**
     * Set in onCreateView; the methods that read the current page expect the view to exist.
     */
    LetvVerticalViewPager viewPager;
    /**
     * Null until the first cached or network model arrives; the load and refresh callbacks either
     * build it or swap its data.
     */
    HomePageAdapter adapter;
    /**
     * Items whose names are registered as voice commands, kept so the old names can be removed
     * before new ones are added and again in onDestroy.
     */
    List<HomePageItemModel> items;
    /**
     * Latest model from a full network load, written by HomePageLoadCallback.
     */
    HomePageOrEasyPlayListModel homePageModel;
    /**
     * Focus listener taken from the host activity in onAttach and passed to every adapter that is
     * built; it stays null if the activity does not implement FocusListener.
     */
    FocusListener callback;
    /**
     * Set in onAttach only when the host activity implements PageMarker.
     */
    PageMarker parentCallback;

    /**
     * Read by both network callbacks: when it is null, empty or contains this class's name, a
     * failed load queues a pending message for this page in MainActivity.
     */
    List<String> pageNames;
    /**
     * Created lazily in onNotLoggedIn and cleared in onDestroy.
     */
    private LoginDialog loginDialog;

    /**
     * Registered in onCreateView; each field is set back to null once its unregister call in
     * onDestroy returns.
     */
    private PackageNameReceiver openGameReceiver;
    private SkipKeyReceiver skipReceiver;
    private ScrollToTopReceiver snapReceiver;
    private PackageChangeReceiver packageReceiver;
    private LoadFailReceiver reloadReceiver;

    /**
     * Handles the delayed message 1 that onFragmentPause sends to stop image loading.
     */
    private Handler handler = new HomePageHandler(this);
    /**
     * Key interceptor from the host activity, handed to the pager for keys it does not handle
     * itself.
     */
    private KeyInterceptor pageListener;

    // 有效的包名时刷新首页数据
    static void refreshHomeData(final HomePageFragment fragment, final String packageName) {
        // A null, blank or literal "null" package name is ignored; otherwise the home data is
        // requested again for that package with the same 0 and 16 arguments as loadHomeData, and
        // HomePageRefreshCallback applies the result.
        if(packageName != null && !"".equals(packageName.trim()) && !"null".equalsIgnoreCase(packageName)) {
            fragment.getNetWorkData(RequestMaker.getInstance().getHomeDataRequest(0, 16, packageName),
                    new HomePageRefreshCallback(fragment));
        }
    }

    // 加载首页数据
    final void loadHomeData() {
        // The package name comes from the cached app info; when there is none, the request is made
        // with a null package name.
        CacheStore.getInstance();
        final AppInfo2 appInfo = CacheStore.getAppInfo();
        // HomePageLoadCallback dismisses this progress dialog in both its success and its failure
        // paths.
        this.showProgressDialog();
        RequestMaker instance;
        if(appInfo != null) {
            instance = RequestMaker.getInstance();
        }
 else {
            instance = RequestMaker.getInstance();
        }

        IRequest<HomePageOrEasyPlayListModel> request;
        OnNetworkCompleteListener<HomePageOrEasyPlayListModel> homeFirstCallback;
        // Both branches use HomePageLoadCallback; only the package name passed to the request
        // differs.
        if(appInfo != null) {
            request = instance.getHomeDataRequest(0, 16, appInfo.packageName);
            homeFirstCallback = new HomePageLoadCallback(this);
        }
 else {
            request = instance.getHomeDataRequest(0, 16, null);
            homeFirstCallback = new HomePageLoadCallback(this);
        }
        this.getNetWorkData(request, homeFirstCallback);
    }

    /**
     * Collects location id and resource name pairs for the current page and passes them to
     * AndroidApplication.onResourcesShown, but only while the fragment is visible to the user. On
     * the first page, when it is a HomeImparityMetroView, the left and right items are added
     * first; then, when the page is a BaseTileView, each visible tile tagged with a
     * MetroViewHolder is added, and the list is sent only from inside that branch.
     */
    private void reportResources() {
        if(isVisableToUser) {
            final ViewGroup currentView = ((ViewGroup)this.viewPager.getCurrentView());
            final ArrayList<DCResourcePair> list = new ArrayList<DCResourcePair>();
            // 定位到首页首Tab
            if(viewPager.getCurrentItem() == 0 && currentView != null
                    && currentView instanceof HomeImparityMetroView) {
                final HomeImparityMetroView view = (HomeImparityMetroView)currentView;
                // The left item is read through an ItemViewHolder, whose tag and item name form
                // the pair; the right item below is read through a MetroViewHolder keyed by
                // uniqueKey.
                if(view.getLeftItem() != null && view.getLeftItem().getTag() != null
                        && view.getLeftItem().getTag() instanceof ItemViewHolder) {
                    final ItemViewHolder holder = (ItemViewHolder)view.getLeftItem().getTag();
                    if(holder != null) {
                        list.add(DCResourcePair.newBuilder().setResourceLocationId(holder.tag)
                                .setResourceId(holder.item.name).build());
                    }
                }

                if(view.getRightItem() != null && view.getRightItem().getTag() != null
                        && view.getRightItem().getTag() instanceof MetroViewHolder) {
                    final MetroViewHolder metroHolder = (MetroViewHolder)view.getRightItem().getTag();
                    if(metroHolder != null && metroHolder.uniqueKey != null && metroHolder.itemModel != null) {
                        list.add(DCResourcePair.newBuilder().setResourceLocationId(metroHolder.uniqueKey)
                                .setResourceId(metroHolder.itemModel.name).build());
                    }
                }
            }

            if(currentView != null && currentView instanceof BaseTileView) {
                final RelativeLayout[] tiles = ((BaseTileView)currentView).getTiles();
                // Hidden tiles are skipped so that only tiles actually on screen are counted.
                for(final View element : tiles) {
                    Object tag;
                    if(element.getVisibility() == View.VISIBLE && element.getTag() != null
                            && element.getTag() instanceof MetroViewHolder) {
                        tag = element.getTag();
                        if(tag != null) {
                            list.add(DCResourcePair.newBuilder()
                                    .setResourceLocationId(((MetroViewHolder)tag).uniqueKey)
                                    .setResourceId(((MetroViewHolder)tag).itemModel.name).build());
                        }
                    }
                }

                // An empty list sends no event, so a page without tagged visible tiles reports
                // nothing.
                if(list.size() > 0) {
                    AndroidApplication.onResourcesShown(list);
                }
            }
        }
    }

    // 登录成功后获取用户抽奖机会
    static void requestFirstLoginDraw(final HomePageFragment fragment) {
        // Runs the first-login draw request directly through HttpRequestManager, with
        // RaffleChanceListener handling the reply; HomePageLoginCallback calls this after a
        // successful login.
        IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(request, new RaffleChanceListener(fragment));
    }

    @Override
    public void onAttach(final Activity activity) {
        // Each listener field is filled only when the activity implements that interface, so any
        // of them may stay null. The host must be a MainActivity, because the cast that follows is
        // unchecked; the fragment registers there as page 1, the value that getCurrentPage is
        // compared with elsewhere in this class.
        super.onAttach(activity);
        if(activity instanceof FocusListener) {
            this.callback = (FocusListener)activity;
        }

        if(activity instanceof PageMarker) {
            this.parentCallback = (PageMarker)activity;
        }

        if(activity instanceof KeyInterceptor) {
            this.pageListener = (KeyInterceptor)activity;
        }

        ((MainActivity)activity).registerPageListener(1, this);
    }

    @Override
    public void onClickEvent(final View v) {}

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.makePageable();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.makePageable();
        final View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        this.viewPager = (LetvVerticalViewPager)rootView.findViewById(R.id.lvvp_fragment_homepage);
        items = new LinkedList<HomePageItemModel>();
        this.viewPager.setOnPageChangeListener(this);
        this.viewPager.setUnhandledKeyListener(this.pageListener);

        // 加载缓存数据
        CacheStore.getInstance();
        // Cached content under "home_page" is shown at once. A network load starts only when there
        // is no entry or the entry is older than AppConfig.CACHE_EXPIRE_MILLIS milliseconds. An
        // entry that fails to parse still counts as fresh by its timestamp, so the pager stays
        // empty until it expires.
        final CacheEntry entry = CacheStore.loadEntry("home_page");
        if(entry != null) {
            // The cached content is the raw response body saved by the load and refresh callbacks;
            // a result with no entity or no items leaves the adapter unset.
            IResponse<HomePageOrEasyPlayListModel> resp = new HomePageParser().parse(entry.content);
            if(resp != null && resp.getEntity() != null && resp.getEntity().items != null) {
                final HomePageOrEasyPlayListModel homePageModel = resp.getEntity();
                // Because the adapter is built here from cached data, a later network success only
                // swaps its data instead of setting a new adapter on the pager.
                adapter = new HomePageAdapter(getActivity(), homePageModel, callback, this);
                this.viewPager.setAdapter(adapter);
                for(HomePageItemModel itemModel : items) {
                    this.removeVoiceCommands(itemModel.name);
                }
                // Old voice command names are removed before the new ones are added, so names from
                // an earlier list do not stay registered.
                items.clear();
                items.addAll(homePageModel.items);
                for(HomePageItemModel itemModel : items) {
                    this.addVoiceCommands(itemModel.name);
                }
            }

            // 若cache数据过期则重新加载，否则不操作
            if(System.currentTimeMillis() - entry.timestamp > AppConfig.CACHE_EXPIRE_MILLIS) {
                this.loadHomeData();
            }
        } else {
            this.loadHomeData();
        }

        // Skip-left and skip-right local broadcasts go to SkipKeyReceiver; the receivers below
        // follow the same pattern, and onDestroy unregisters all of them.
        this.skipReceiver = new SkipKeyReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.skip.left");
        filter.addAction("com.letv.tvos.gamecenter.skip.right");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.skipReceiver,
                filter);

        this.snapReceiver = new ScrollToTopReceiver(this, (byte) 0);
        filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.snapReceiver,
                filter);

        this.openGameReceiver = new PackageNameReceiver(this, (byte) 0);
        filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.open.game");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(
                this.openGameReceiver, filter);

        // PACKAGE_ADDED is a system broadcast, so this receiver is registered on the activity
        // rather than with LocalBroadcastManager, and the filter needs the package data scheme to
        // match those intents.
        this.packageReceiver = new PackageChangeReceiver(this, (byte) 0);
        filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        this.getActivity().registerReceiver(this.packageReceiver, filter);

        // Reload requests arrive as a local broadcast and are handled by LoadFailReceiver.
        this.reloadReceiver = new LoadFailReceiver(this, (byte) 0);
        filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.reloadReceiver,
                filter);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes the voice commands that the load callbacks or the cache path registered for the
        // current items.
        for(final HomePageItemModel item : items) {
            this.removeVoiceCommands(item.name);
        }

        super.onDestroy();

        // Each unregister call is guarded on its own, so a failure for one receiver is printed and
        // does not stop the others.
        if(this.skipReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(
                        this.skipReceiver);
                this.skipReceiver = null;
            }
 catch(final Exception e) {
                e.printStackTrace();
            }
        }

        if(this.snapReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(
                        this.snapReceiver);
                this.snapReceiver = null;
            }
 catch(final Exception e) {
                e.printStackTrace();
            }
        }

        if(this.openGameReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(
                        this.openGameReceiver);
                this.openGameReceiver = null;
            }
 catch(final Exception e) {
                e.printStackTrace();
            }
        }

        // The package receiver was registered on the activity, so it is unregistered there too,
        // not through LocalBroadcastManager.
        if(this.packageReceiver != null) {
            try {
                this.getActivity().unregisterReceiver(this.packageReceiver);
                this.packageReceiver = null;
            }
 catch(final Exception e) {
                e.printStackTrace();
            }
        }

        if(this.reloadReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(
                        this.reloadReceiver);
                this.reloadReceiver = null;
            }
 catch(final Exception e) {
                e.printStackTrace();
            }
        }

        // onNotLoggedIn builds a new dialog if it is needed again.
        this.loginDialog = null;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Image loading is switched off 500 ms after the page is left, through message 1 of
        // HomePageHandler; onFragmentResume switches it back on.
        this.handler.sendEmptyMessageDelayed(1, 500L);
        AndroidApplication.onPageExit("首页首页模块");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // 加载数据
        CacheStore.getInstance();
        // Only a stale entry triggers a reload here; a missing entry does not, because
        // onCreateView already starts a load in that case.
        CacheEntry entry = CacheStore.loadEntry("home_page");
        if(entry != null && System.currentTimeMillis() - entry.timestamp > AppConfig.CACHE_EXPIRE_MILLIS) {
            this.loadHomeData();
        }
        // The current page's tiles are reported again on every resume, and the page entry is
        // recorded for analytics.
        this.reportResources();
        AndroidApplication.onPageEntry("首页首页模块");
        // Turns image loading back on after the delayed pause message switched it off, and redraws
        // the pages.
        if(this.adapter != null) {
            this.adapter.setLoadImages(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles focus leaving the pager sideways. FOCUS_LEFT moves to the last page and its last
     * tile, FOCUS_RIGHT moves to the first page and its first item, and any other direction is
     * ignored. Nothing happens before the adapter exists.
     */
    @Override
    public void onPageChangeFindFocus(final int direction) {
        switch(direction) {
            case View.FOCUS_LEFT: {
            	// 移至最后一屏最后一个
                if(this.adapter != null) {
                    this.viewPager.setCurrentItemInternal(this.adapter.getCount() - 1, true, false);
                    // The current view is cast to BaseTileView. When there is no view or
                    // getLastIndex() is negative, focus goes to the right item of a
                    // HomeImparityMetroView page, or to its left item if there is no right item.
                    final BaseTileView tiles = (BaseTileView)this.viewPager.getCurrentView();
                    final int lastIndex = this.adapter.getLastIndex();
                    if(tiles == null || lastIndex < 0) {
                        if(this.viewPager.getCurrentView() instanceof HomeImparityMetroView) {
                            final HomeImparityMetroView imparityMetroView = (HomeImparityMetroView)this.viewPager
                                    .getCurrentView();
                            if(imparityMetroView.getRightItem() != null) {
                                imparityMetroView.getRightItem().requestFocus();
                            }
                            else if(imparityMetroView.getLeftItem() != null) {
                                imparityMetroView.getLeftItem().requestFocus();
                            }
                        }
                    }
 else {
                        final RelativeLayout[] tileItems = tiles.getTiles();
                        // lastIndex must be a valid tile index; for example, with 6 tiles a
                        // lastIndex of 6 or more leaves focus where it is.
                        if(tileItems == null || tileItems.length == 0 || lastIndex >= tileItems.length) {
                            return;
                        }

                        if(tileItems[lastIndex] != null) {
                            tileItems[lastIndex].requestFocus();
                        }
                    }
                }

                return;
            }

            case View.FOCUS_RIGHT: {
            	// 移至首屏首个
                if(this.adapter != null) {
                    // On the first page focus goes to the left item, then the right item, then the
                    // first tile, whichever exists first; if the first page is not a
                    // HomeImparityMetroView, no focus is requested.
                    this.viewPager.setCurrentItemInternal(0, true, false);
                    if(this.viewPager.getCurrentView() instanceof HomeImparityMetroView) {
                        final HomeImparityMetroView imparityMetroView = (HomeImparityMetroView)this.viewPager
                                .getCurrentView();
                        if(imparityMetroView.getLeftItem() != null) {
                            imparityMetroView.getLeftItem().requestFocus();
                        }
                        else if(imparityMetroView.getRightItem() != null) {
                            imparityMetroView.getRightItem().requestFocus();
                        }
                        else {
                            imparityMetroView.getTiles()[0].requestFocus();
                        }
                    }
                }

                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing for LetvEventAgent is paired between onPause and onResume under the same
        // page name.
        LetvEventAgent.onPageEnd("HomePageFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        HomePageAdapter currentAdapter = this.adapter;
        LetvEventAgent.onPageStart("HomePageFragment");
    }

    /**
     * Matches a voice action against the item names on the current page and clicks the first
     * match, trying the left item, then the right item, then each tagged tile in array order. If
     * nothing matches, the base class handles the event.
     */
    @Override
    public boolean onSceneEvent(final int type, final String action, final String pkg) {
        final ViewGroup currenView = (ViewGroup)this.viewPager.getCurrentView();
        if(currenView != null) {
            if(currenView instanceof HomeImparityMetroView) {
                final HomeImparityMetroView metroView = (HomeImparityMetroView)currenView;
                if(metroView.getLeftItem() != null
                        && metroView.getLeftItem().getTag() != null
                        && metroView.getLeftItem().getTag() instanceof ItemViewHolder) {
                    final ItemViewHolder holder = (ItemViewHolder)metroView.getLeftItem().getTag();
                    if(holder.item != null) {
                        final String name = holder.item.name;
                        // Blank names and the literal "null" are skipped, so a blank action can
                        // never click an unnamed item.
                        if(name != null && !"".equals(name.trim()) && !"null".equalsIgnoreCase(name)
                                && holder.item.name.equals(action)) {
                            metroView.getLeftItem().performClick();
                            return true;
                        }
                    }
                }

                // The right item goes through the same name check as the left one.
                if(metroView.getRightItem() != null
                        && metroView.getRightItem().getTag() != null
                        && metroView.getRightItem().getTag() instanceof ItemViewHolder) {
                    final ItemViewHolder holder = (ItemViewHolder)metroView.getRightItem().getTag();
                    if(holder.item != null) {
                        final String name = holder.item.name;
                        if(name != null && !"".equals(name.trim()) && !"null".equalsIgnoreCase(name)
                                && holder.item.name.equals(action)) {
                            metroView.getRightItem().performClick();
                            return true;
                        }
                    }
                }
            }

            if(currenView instanceof BaseTileView) {
                final RelativeLayout[] tiles = ((BaseTileView)currenView).getTiles();
                if(tiles != null) {
                    for(final View tile : tiles) {
                        // Tiles are matched on the item name in their MetroViewHolder, so the
                        // first tile in the array with that name is the one clicked.
                        if(tile.getTag() != null && tile.getTag() instanceof MetroViewHolder) {
                            final MetroViewHolder holder = (MetroViewHolder)tile.getTag();
                            if(holder.itemModel != null && holder.itemModel.name.equals(action)) {
                                tile.performClick();
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return super.onSceneEvent(type, action, pkg);
    }

    /**
     * Clicks an item chosen by its number, and returns false at once when MainActivity is showing
     * a page other than 1. On a HomeImparityMetroView page, order 1 clicks the left item and order
     * 2 the right item when those exist. Other orders are shifted past the extra items: with
     * getExtraCount() of 2, order 5 becomes index 5 - 2 - 1 = 2. If nothing is clicked, the base
     * class decides.
     */
    @Override
    public boolean onSceneItemSelected(final int flag, final int order) {
        boolean result;
        if(this.getActivity() != null && this.getActivity() instanceof MainActivity
                && ((MainActivity)this.getActivity()).getCurrentPage() != 1) {
            result = false;
        }
        else {
            ViewGroup currentView = (ViewGroup)this.viewPager.getCurrentView();
            if(currentView != null && currentView instanceof HomeImparityMetroView) {
                HomeImparityMetroView metroView = (HomeImparityMetroView)currentView;
                // A non-zero flag looks the index up with getItemAt(flag, index); a flag of 0 uses
                // getItem(index).
                if(flag != 0) {
                    if(order == 1) {
                        if(metroView.getLeftItem() != null) {
                            metroView.getLeftItem().performClick();
                            return true;
                        }
                    }
                    else if(order == 2 && metroView.getRightItem() != null) {
                        metroView.getRightItem().performClick();
                        return true;
                    }

                    View item = metroView.getItemAt(flag, order - metroView.getExtraCount() - 1);
                    if(item != null) {
                        item.performClick();
                        return true;
                    }
                }
                else {
                    if(order == 1) {
                        if(metroView.getLeftItem() != null) {
                            metroView.getLeftItem().performClick();
                            return true;
                        }
                    }
                    else if(order == 2 && metroView.getRightItem() != null) {
                        metroView.getRightItem().performClick();
                        return true;
                    }

                    View item = metroView.getItem(order - metroView.getExtraCount() - 1);
                    if(item != null) {
                        item.performClick();
                        return true;
                    }
                }
            }
            result = super.onSceneItemSelected(flag, order);
        }

        return result;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Moves the pager down one page only while MainActivity is showing page 1 and the current page
     * is not the last one; for example, with 4 pages, index 3 returns false.
     */
    @Override
    public boolean toNextPage() {
        if(this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity)this.getActivity();

            if(this.viewPager.getAdapter() != null
                    && this.viewPager.getCurrentItem() < this.viewPager.getAdapter().getCount() - 1
                    && mainActivity.getCurrentPage() == 1) {
                this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
                return true;
            }
        }

        return false;
    }

    /**
     * Moves up one page under the same page-1 check; at index 0 it returns false.
     */
    @Override
    public boolean toPerviousPage() {
        if(this.getActivity() != null && this.getActivity() instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity)this.getActivity();
            if(this.viewPager.getCurrentItem() > 0 && mainActivity.getCurrentPage() == 1) {
                this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
                return true;
            }
        }

        return false;
    }
}
