/*
 * Shows a vertically paged grid of games, loading the list 24 at a time and extending it as the
 * user nears the end. onCreateView builds the pager, the description text and the reload dialog,
 * then starts the first load; GameListLoadListener then fills gameList and creates or refreshes
 * the adapter. The loading and hasMore flags, shared with that listener, allow only one request in
 * flight and stop paging once an empty page arrives. Visible tiles are reported as shown resources
 * on resume, page attach and scroll end, and the adapter's image loading is switched off while the
 * fragment is paused.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.threedimensional.adapter.GameViewHolder;
import com.letv.tvos.gamecenter.appmodule.threedimensional.adapter.SquareViewHolder;
import com.letv.tvos.gamecenter.appmodule.threedimensional.adapter.ThreeDimensionalGameAdapter;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.MetroThreeDimensionalImparityLayout;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 如果第一个item是方形的必须tag该view
 */
public final class ThreeDimensionalGameFragment extends BaseFragment2 implements ViewPagerCallback, ReloadDialogListener {
    /**
     * Created by GameListLoadListener on the first non-empty page; it stays null until then.
     */
    ThreeDimensionalGameAdapter adapter;
    LetvVerticalViewPager viewPager;

    TextView descriptionView;
    /**
     * Set only when the host activity implements GameSelectionListener; otherwise it stays null.
     */
    GameSelectionListener listener;

    /**
     * Reload dialog shown when a load fails; its button reaches this fragment's onClick.
     */
    DeleteFriendDialog dialog;
    /**
     * True while a request is in flight; GameListLoadListener clears it on both success and
     * failure.
     */
    boolean loading;
    public List<ThreeDimensionalGameModel> gameList;
    /**
     * GameListLoadListener sets this to false when a page comes back empty.
     */
    boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        makePageable();
        View root = inflater.inflate(R.layout.fragment_threedimensional_game, container, false);
        // The list must exist before loadGames runs, because the listener appends to it.
        gameList = new ArrayList<ThreeDimensionalGameModel>();
        viewPager = (LetvVerticalViewPager) root.findViewById(R.id.lvvp_fragment_threedimensional_game);
        viewPager.setOnPageChangeListener(this);

        descriptionView = (TextView) root.findViewById(R.id.tv_threedimensional_game_description);

        dialog = new DeleteFriendDialog(getActivity(), this);
        // Back pressed while the reload dialog is up finishes the host activity.
        dialog.setOnKeyListener(new BackKeyListener(this));

        // First page: offset 0, 24 games.
        loadGames(0, 24);
        return root;
    }

    /**
     * @param offset loading的数据位置
     * @param limit  loading的数据个数
     */
    private void loadGames(int offset, int limit) {
        // Set before the request goes out, so onPageAttached cannot start a second request in the
        // meantime.
        loading = true;
        showProgressDialog();
        getNetWorkData(RequestMaker.getInstance().getThreeDimensionalGameListModelRequest(offset, limit), new GameListLoadListener(this, offset, limit));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GameSelectionListener) {
            listener = (GameSelectionListener) activity;
        }
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onPageMeasured(int pageId, int pageCount) {

    }

    @Override
    public void onPageAttached(int position, View currentView) {
        // Prefetch once the attached page is one of the last two. Example: with 4 pages, attaching
        // position 2 or 3 loads 24 more games starting at gameList.size(), unless a load is
        // already running or an empty page has been seen.
        if (position >= adapter.getCount() - 2 && !loading && hasMore) {
            loadGames(gameList.size(), 24);
        }
        // On page 0 the first square of the imparity layout leads the page; on other pages the
        // first tile does.
        RelativeLayout currentTile = position == 0 ? ((MetroThreeDimensionalImparityLayout) viewPager.getCurrentView()).getFirstLayout() :
                ((BaseTileView) viewPager.getCurrentView()).getTiles()[0];
        listener.onPageSelected(currentTile);
        reportResources();
    }

    @Override
    public void onScrollEnd() {
        reportResources();
    }

    @Override
    public boolean toPerviousPage() {
        boolean head = false;
        // Returns true only when the pager moved back one page; on the first page it returns
        // false.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            head = true;
        }
        return head;
    }

    @Override
    public boolean toNextPage() {
        boolean last = false;
        // Returns true only when a next page exists; it returns false when there is no adapter yet
        // or the last page is showing.
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            last = true;
        }
        return last;
    }

    /**
     * 重新加载按钮事件
     */
    @Override
    public void onClick(DialogInterface dialog) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Retries from the current list size, so the failed page is requested again instead of
        // restarting from 0.
        loadGames(gameList.size(), 24);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 当onPause的时候设置图片不加载,当onResume的时候设置图片加载
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // The adapter rebinds only if this actually changes its flag.
            adapter.setLoadImages(false);
        }
        LetvEventAgent.onPageEnd("ThreeDimensionalGameFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment visible so that reportResources below actually reports.
        isVisableToUser = true;
        reportResources();
        LetvEventAgent.onPageStart("ThreeDimensionalGameFragment");
        if (adapter != null) {
            adapter.setLoadImages(true);
        }
    }

    /**
     * 上报视图
     */
    private void reportResources() {
        // Nothing is reported while the fragment is not visible to the user.
        if (!isVisableToUser) {
            return;
        }
        MetroThreeDimensionalImparityLayout myView;
        BaseTileView gameView;
        ViewGroup currentView = (ViewGroup) viewPager.getCurrentView();
        ArrayList<DCResourcePair> resourcesList = new ArrayList<DCResourcePair>();
        int currentItem = viewPager.getCurrentItem();
        //第一页异形 第一个或者第二个是方形
        if (currentItem == 0 && currentView != null && currentView instanceof MetroThreeDimensionalImparityLayout) {
            myView = (MetroThreeDimensionalImparityLayout) currentView;
            if (myView.getFirstLayout() != null) {
                Object tag = myView.getFirstLayout().getTag();
                if (tag != null && tag instanceof SquareViewHolder) {
                    SquareViewHolder holder = (SquareViewHolder) tag;
                    if (holder != null && holder.statName != null && holder.game != null) {
                        DCResourcePair.Builder builder = DCResourcePair.newBuilder();
                        builder.setResourceLocationId(holder.statName);
                        builder.setResourceId(holder.game.name);
                        resourcesList.add(builder.build());
                    }
                }
            }
            if (myView.getSecondLayout() != null) {
                Object tag = myView.getSecondLayout().getTag();
                if (tag != null && tag instanceof SquareViewHolder) {
                    SquareViewHolder holder = (SquareViewHolder) tag;
                    if (holder != null && holder.statName != null && holder.game != null) {
                        DCResourcePair.Builder builder = DCResourcePair.newBuilder();
                        builder.setResourceLocationId(holder.statName);
                        builder.setResourceId(holder.game.name);
                        resourcesList.add(builder.build());
                    }
                }
            }
        }
        // Page 0's layout is also a BaseTileView, so its normal tiles join the square pairs
        // collected above. Each visible tile tagged with a GameViewHolder adds one pair keyed by
        // its label and game name, and tiles hidden for lack of data are skipped.
        if (currentView != null && currentView instanceof BaseTileView) {
            gameView = (BaseTileView) currentView;
            RelativeLayout[] tiles = gameView.getTiles();
            for (int i = 0, childCount = tiles.length; i < childCount; i++) {
                RelativeLayout child = tiles[i];
                Object tag = child.getTag();
                if (child.getVisibility() == View.VISIBLE && tag != null) {
                    if (tag instanceof GameViewHolder) {
                        GameViewHolder holder = (GameViewHolder) tag;
                        if (holder != null) {
                            DCResourcePair.Builder builder = DCResourcePair.newBuilder();
                            builder.setResourceLocationId(holder.label);
                            builder.setResourceId(holder.game.name);
                            resourcesList.add(builder.build());
                        }
                    }
                }
            }
            // The pairs, including any from page 0's squares, are sent only from inside this
            // branch and only when the list is non-empty.
            if (resourcesList.size() > 0) {
                AndroidApplication.onResourcesShown(resourcesList);
            }
        }
    }
}
