/*
 * Shows the user's recently played games a page at a time. onCreate wires the pager and the reload
 * dialog, registers for the logout broadcast and makes the first request. loadMore guards on the
 * loading and hasMore flags and asks from the current list size. The flags are changed from
 * outside through the static setters, and onScrollEnd calls loadMore again once the last page is
 * showing. The reload dialog's click retries, and onDestroy closes the dialog and unregisters the
 * receiver.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineGameAdapter;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The games the user played last (GET /api/user/myLastPlay), paged in a vertical pager; the next
 * part of the list loads when the last page is reached. Opened from the games tile of MineFragment2.
 */
public class PlayedGamesActivity extends BaseActivity implements ViewPagerCallback, ReloadDialogListener {
    /**
     * Games asked per request; also the step between successive offsets.
     */
    private static final int PAGE_SIZE = 18;

    /**
     * Serves as the reload dialog; this activity is its listener, so its click lands in onClick
     * below.
     */
    DeleteFriendDialog loadingDialog;
    /**
     * Shared with other classes of the package; the next request's offset is its size.
     */
    final List<AppDetailModel> playedGames = new ArrayList<AppDetailModel>();
    MineGameAdapter adapter;
    LetvVerticalViewPager pager;
    /**
     * True while a request is outstanding; it keeps a second scroll to the end from sending a
     * duplicate request.
     */
    private boolean loading;
    /**
     * Starts true so the first request is always made; once false, loadMore never requests again.
     */
    private boolean hasMore = true;
    private PlayedGamesFinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_played_games);
        makePageable();
        findViewById(R.id.ll_played_games_back).setOnClickListener(this);
        pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_played_games);
        // Pager callbacks come to this activity; only onScrollEnd acts on them.
        pager.setOnPageChangeListener(this);
        loadingDialog = new DeleteFriendDialog(this, this);
        finishReceiver = new PlayedGamesFinishReceiver(this, (byte) 0);
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                new IntentFilter("com.letv.tvos.gamecenter.logout"));
        loadMore();
    }

    /** Asks for the next part of the list unless one is on its way or the list has ended. */
    final void loadMore() {
        // Returns early either while a request is in flight or once the list has ended, so
        // repeated calls are harmless.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        showProgressDialog();
        // With 36 games held, the request asks for offset 36 and 18 more.
        getNetWorkData(RequestMaker.getInstance().getMyLastPlaysRequest(playedGames.size(), PAGE_SIZE),
                new PlayedGamesLoadListener(this));
    }

    /**
     * Static setters let other classes of the package change these private flags.
     */
    static void setLoading(PlayedGamesActivity activity, boolean loading) {
        activity.loading = loading;
    }

    static void setHasMore(PlayedGamesActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // Closes the dialog before retrying, so a second failure can show it again.
        loadingDialog.dismiss();
        loadMore();
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.ll_played_games_back) {
            finish();
        }
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onPageMeasured(int i, int j) {
    }

    @Override
    public void onPageAttached(int i, View view) {
    }

    @Override
    public void onScrollEnd() {
        // adapter is null before the first result, so scrolling then does nothing. With getCount()
        // at 4, only position 3 loads more.
        if (adapter != null && pager.getCurrentItem() == adapter.getCount() - 1) {
            loadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // closed first.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }
}
