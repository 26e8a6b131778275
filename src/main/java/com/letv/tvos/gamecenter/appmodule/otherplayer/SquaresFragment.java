/*
 * Shows a vertical pager of square category tiles and sends clicks, voice commands and key paging
 * to them. onCreateView inflates the pager and requests the first 12 squares through
 * SquaresDataListener, which builds or refreshes squaresAdapter. It also registers three local
 * broadcast receivers that work on the fragment's package-level fields: SkipReceiver reads
 * viewPager, squaresAdapter and lineType, ReloadDataReceiver sets loadFailFragments and reloads,
 * and SnapScreenReceiver rewinds the pager. onDestroy removes the voice commands taken from the
 * last model and unregisters the receivers. Tile clicks arrive in onItemClick with the category
 * position and open the screen that matches the category's subType.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.squares.GridViewHolder;
import com.letv.tvos.gamecenter.appmodule.otherplayer.squares.ItemClickCallback;
import com.letv.tvos.gamecenter.appmodule.otherplayer.squares.SquaresGridAdapter;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.statistics.LetvEventAgent;
import com.tencent.zone.konka.ZoneActivity;
import com.xu.xuplaza.XuPlazaEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquaresFragment extends BaseFragment2 implements ItemClickCallback, ViewPagerCallback, View.OnClickListener {

    /**
     * Created in onCreateView; the receivers, the data listener and the paging methods all use it,
     * so none of them may run before the view exists.
     */
    LetvVerticalViewPager viewPager;
    /**
     * Set in onAttach only when the activity implements both SquaresHost and PageMarker; otherwise
     * it stays null.
     */
    PageMarker callback;

    /**
     * The last model received; onItemClick looks up categories in its list, and onDestroy removes
     * its names as voice commands.
     */
    SquaresModel squaresModel;
    /**
     * Built on the first successful load and reused afterwards, so lineType and host are taken at
     * that moment only.
     */
    SquaresGridAdapter squaresAdapter;

    /**
     * Kept so onDestroy can unregister exactly the instances that onCreateView registered; each is
     * set to null once unregistered.
     */
    private SkipReceiver skipReceiver;
    private ReloadDataReceiver reloadReceiver;
    private SnapScreenReceiver snapReceiver;

    /**
     * The last line_type extra from a skip broadcast, 0 until one arrives; it is read only when
     * the adapter is first created.
     */
    int lineType;

    /**
     * Fragment names from the latest reload broadcast; while it is null or empty, every failed
     * load is reported.
     */
    List<String> loadFailFragments;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity lacks either interface, neither host nor callback is set.
        if (activity instanceof SquaresHost && activity instanceof PageMarker) {
            host = (SquaresHost) activity;
            callback = (PageMarker) activity;
        }
    }

    SquaresHost host;

    // Requests the squares list; used when the data has to be reloaded.
    void loadSquares(int start, int count) {
        getNetWorkData(RequestMaker.getInstance().getSquaresRequest(start, count), new SquaresDataListener(this));
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_squares, container, false);
        viewPager = (LetvVerticalViewPager) v.findViewById(R.id.lvvp_fragment_squares);
        // The fragment itself, as ViewPagerCallback, is passed as the pager's page listener.
        viewPager.setOnPageChangeListener(this);
        SquaresDataListener dataListener = new SquaresDataListener(this);
        // Requests start 0 and count 12, the same arguments a reload broadcast uses; the adapter
        // is created when this succeeds.
        getNetWorkData(RequestMaker.getInstance().getSquaresRequest(0, 12), dataListener);
        makePageable();
        skipReceiver = new SkipReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.skip.right");
        filter.addAction("com.letv.tvos.gamecenter.skip.left");
        // The receivers are registered through LocalBroadcastManager, so only broadcasts sent
        // within this app process with the listed actions reach them.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(skipReceiver, filter);
        reloadReceiver = new ReloadDataReceiver(this);
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadReceiver, homeFilter);
        snapReceiver = new SnapScreenReceiver(this);
        IntentFilter snapFilter = new IntentFilter();
        snapFilter.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(snapReceiver, snapFilter);
        return v;
    }

    @Override
    public void onDestroy() {
        // Unregisters the category names that SquaresDataListener added as voice commands for the
        // model held now.
        if (squaresModel != null && squaresModel.gcSquareCategoryList != null) {
            for (SquaresModel.SquaresItemModel item : squaresModel.gcSquareCategoryList) {
                removeVoiceCommands(item.name);
            }
        }
        super.onDestroy();
        // Each receiver is unregistered in its own try block, so a failure for one is printed and
        // does not stop the others; a field stays set if unregistering it throws.
        if (skipReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(skipReceiver);
                skipReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (reloadReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadReceiver);
                reloadReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (snapReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(snapReceiver);
                snapReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // The exit call here and the entry call in onFragmentResume use the same page label, so
        // both must change together.
        AndroidApplication.onPageExit("首页广场模块");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        AndroidApplication.onPageEntry("首页广场模块");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end call here and the page-start call in onResume both use the name
        // SquaresFragment.
        LetvEventAgent.onPageEnd("SquaresFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        LetvEventAgent.onPageStart("SquaresFragment");
    }

    @Override
    public boolean onSceneEvent(int scene, String sceneString, String requestString) {
        // Voice scene events return false unless MainActivity's current page is 4; a host that is
        // not MainActivity passes this check.
        if (getActivity() != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCurrentPage() != 4)
            return false;
        ViewGroup view = (ViewGroup) viewPager.getCurrentView();
        if (view != null && view instanceof BaseTileView) {
            BaseTileView baseTileView = (BaseTileView) view;
            RelativeLayout[] tiles = baseTileView.getTiles();
            // Every tile whose item name equals the spoken string is clicked, so duplicate names
            // click more than one tile; the result still comes from super.
            for (View tile : tiles) {
                Object obj = tile.getTag();
                if (obj != null && obj instanceof GridViewHolder) {
                    GridViewHolder holder = (GridViewHolder) obj;
                    if (holder.item != null && holder.item.name.equals(sceneString))
                        tile.performClick();
                }
            }
        }
        return super.onSceneEvent(scene, sceneString, requestString);
    }

    @Override
    public boolean onSceneItemSelected(int scene, int ordinal) {
        if (getActivity() != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCurrentPage() != 4)
            return false;
        boolean goNext = false;
        ViewGroup view = (ViewGroup) viewPager.getCurrentView();
        if (view != null && view instanceof BaseTileView) {
            BaseTileView tileView = (BaseTileView) view;
            // ordinal counts from 1 and only scene 0 selects a tile: with 5 tiles, ordinal 3
            // clicks tiles[2], while ordinal 6 finds no tile and shows the wrong-entry toast.
            View tile = tileView != null && scene == 0 && tileView.getTiles() != null
                    && tileView.getTiles().length > ordinal - 1 ? tileView
                    .getTiles()[ordinal - 1] : null;
            if (tile != null) {
                tile.performClick();
                goNext = true;
            } else {
                showToast(getResources().getString(R.string.voice_entry_is_wrong));
            }
        }
        // Returns true when a tile was clicked; otherwise super decides, also when the current
        // view is not a tile view.
        return goNext || super.onSceneItemSelected(scene, ordinal);
    }

    @Override
    public boolean toNextPage() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            // Moves forward only within the adapter's page range and only while the main page is
            // 3: with 4 pages and the pager at index 3, it returns false and the pager stays.
            if (viewPager.getAdapter() != null
                    && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1
                    && activity.getCurrentPage() == 3) {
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
            // Unlike toNextPage this has no adapter check; at index 0, or when the main page is
            // not 3, it returns false.
            if (viewPager.getCurrentItem() > 0
                    && activity.getCurrentPage() == 3) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int xy) {
        // xy is the category's position in gcSquareCategoryList; it is sent as the index parameter
        // and also used directly to look up the item, so it must lie within the list.
        Map<String, String> map = new HashMap<String, String>();
        map.put("index", xy + "");
        if (squaresModel != null && squaresModel.gcSquareCategoryList != null
                && !squaresModel.gcSquareCategoryList.isEmpty()) {
            SquaresModel.SquaresItemModel item = squaresModel.gcSquareCategoryList.get(xy);
            if (item != null) {
                // subType picks the destination: USER_TOTAL opens OtherPlayerGridviewActivity, the
                // next value opens ZoneActivity, and the third starts XuPlazaEntry with the device
                // model; any other subType opens nothing.
                if ("USER_TOTAL".equals(item.subType)) {
                    startActivity(new Intent(getActivity(), OtherPlayerGridviewActivity.class));
                    LetvEventAgent.onEvent(getActivity(), "gc_player_square_click_event");
                    AndroidApplication.onEventWithParams("gc_player_square_click_event", map);
                } else if ("TENCENT".equals(item.subType)) {
                    Intent intent = new Intent(getActivity(), ZoneActivity.class);
                    getActivity().startActivity(intent);
                    AndroidApplication.onEventWithParams("腾讯专区点击", map);
                } else if ("IXVATRA".equals(item.subType)) {
                    String modelInfo = "model:" + AppConfigHelper.getDeviceModel(getActivity());
                    XuPlazaEntry.start(getActivity(), AppConfigHelper.getDeviceModel(getActivity()));
                    AndroidApplication.onEventWithParams("小悠专区点击", map);
                }
                // The position event is logged for every non-null item, whatever its subType, with
                // the category name as its value.
                AndroidApplication.onEventWithValue("广场第" + xy + "个位置", item.name);
            }
        }
    }

    @Override
    public final void onPageAttached(int position, View currentView) {
        // The attached view is cast to BaseTileView, so every page the pager attaches must be a
        // tile view.
        BaseTileView baseTileView = (BaseTileView) currentView;
        if (baseTileView.getTiles() != null && baseTileView.getTiles().length > 0 && getActivity() != null) {
            View child = baseTileView.getTiles()[0];
            if (host != null) {
                SquaresHost squaresHost = host;
                child.getId();
            }
        }
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public final void onPageMeasured(int width, int height) {
    }
}
