/*
 * Shows the tiles of one topic collection in a vertical pager and loads them from the network in
 * batches. start puts the topic id and name into the intent; onCreate reads them, sets the title
 * and requests the first batch. Each page attached near the end of the adapter requests the next
 * batch, using the number of loaded items as the offset; isLoading and canLoadMore keep a second
 * request from starting while one is pending. Confirming the retry dialog reloads from that same
 * offset. The voice scene callbacks click or focus tiles on the current page, and the paging
 * methods move the pager one page at a time.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicAdapter;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicViewHolder;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class TopicCollectionActivity extends BaseActivity implements ReloadDialogListener, ViewPagerCallback {
    private String topicId;
    private String topicName;
    private TextView titleView;
    /**
     * Bound to this activity; it receives the delayed message 1 that onPause schedules and
     * onResume removes.
     */
    private Handler handler = new TopicCollectionHandler(this);

    /**
     * Loaded items. Its size is the offset of the next request, and onDestroy removes one voice
     * command for each entry's name.
     */
    List<HomePageItemModel> items = new ArrayList<HomePageItemModel>();
    boolean canLoadMore = true;
    /**
     * Set just before each request. While true, onPageAttached starts no further load.
     */
    boolean isLoading = false;
    LetvVerticalViewPager viewPager;
    TopicAdapter adapter;

    /**
     * showRetryDialog creates this dialog once and shows the same instance again later; onClick
     * dismisses it before retrying.
     */
    DeleteFriendDialog progressDialog;

    /**
     * Requests the batch that starts at offset page for topic pid. With no available network it
     * only shows a toast and leaves isLoading unchanged, so a later page attach or retry can try
     * again.
     */
    private void loadPage(int page, int count, String pid) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            showToast(R.string.network_error);
            return;
        }
        // A null, blank or literal "null" id, as from a missing extra, sends no request and
        // changes no state.
        if (pid == null || "".equals(pid.trim()) || "null".equalsIgnoreCase(pid)) {
            // no topic id, nothing to load
        } else {
            isLoading = true;
            showProgressDialog();
            // The batch size here is fixed at 18, the same value every caller in this class
            // passes.
            getNetWorkData(RequestMaker.getInstance().getTopicCollectionRequest(page, 18, pid), new TopicCollectionCallback(this));
        }
    }

    @Override
    public void onClickEvent(View v) {
        finish();
    }

    /**
     * The extras go in under the same keys onCreate reads them from, so a key must be changed in
     * both places together.
     */
    public static void start(Context context, String pid, String name) {
        Intent intent = new Intent(context, TopicCollectionActivity.class);
        intent.putExtra("key_topic_collection_pid", pid);
        intent.putExtra("key_topic_collection_name", name);
        context.startActivity(intent);
    }

    // Shows the dialog whose confirmation retries loading
    void showRetryDialog() {
        // The dialog and its key listener are created only once. Later calls show it again only if
        // it is hidden, so repeated calls never stack dialogs. Any exception from showing it is
        // printed and ignored.
        try {
            if (progressDialog == null) {
                progressDialog = new DeleteFriendDialog(this, this);
                progressDialog.setOnKeyListener(new RetryDialogKeyListener(this));
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming the dialog dismisses it and reloads from the current item count, so after two
     * batches of 18 it requests offset 36.
     */
    @Override
    public void onClick(DialogInterface dialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        loadPage(items.size(), 18, topicId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_topic_collection);
        makePageable();
        topicId = getIntent().getStringExtra("key_topic_collection_pid");
        topicName = getIntent().getStringExtra("key_topic_collection_name");

        findViewById(R.id.ll_topic_collection_back).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_topic_collection_name);
        viewPager = (LetvVerticalViewPager) findViewById(R.id.lvvp_topic_collection_container);
        viewPager.setOnPageChangeListener(this);
        titleView.setText(topicName);
        // The title comes straight from the extra; the first request starts at offset 0.
        loadPage(0, 18, topicId);
    }

    /**
     * Reports only the tiles on the current page whose tag is a TopicViewHolder with both a
     * location id and an item. Nothing is reported if no tile qualifies.
     */
    private void reportVisibleItems() {
        ViewGroup vg = (ViewGroup) viewPager.getCurrentView();
        if (vg != null) {
            ArrayList<DCResourcePair> pairs = new ArrayList<DCResourcePair>();
            for (int i = 0; i < vg.getChildCount(); i++) {
                Object tag = vg.getChildAt(i).getTag();
                if (tag != null && tag instanceof TopicViewHolder) {
                    TopicViewHolder holder = (TopicViewHolder) tag;
                    if (holder != null && holder.title != null && holder.model != null) {
                        // The holder's title becomes the resource location id and the item's name
                        // becomes the resource id.
                        DCResourcePair pair = DCResourcePair.newBuilder().setResourceLocationId(holder.title).setResourceId(holder.model.name)
                                .build();
                        pairs.add(pair);
                    }
                }
            }

            if (pairs.size() > 0) {
                AndroidApplication.onResourcesShown(pairs);
            }
        }
    }

    /**
     * Prefetch: attaching either of the last two pages requests the next batch, so with 5 pages
     * that is position 3 or 4, unless a request is pending or canLoadMore is false. adapter must
     * already be set when the first page attaches, because getCount is called on it. Every attach
     * reports the page's tiles, so a page seen again is reported again.
     */
    @Override
    public void onPageAttached(int position, View view) {
        if (position >= adapter.getCount() - 2 && !isLoading && canLoadMore) {
            loadPage(items.size(), 18, topicId);
        }

        reportVisibleItems();
    }

    @Override
    public void onPageMeasured(int position, int offset) {
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (HomePageItemModel itemModel : items) {
            removeVoiceCommands(itemModel.name);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("专题集合");
        // Message 1 fires 500 ms after the pause; onResume removes it if the screen comes back
        // sooner.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeMessages(1);
        // Shows the icons again that message 1 hid after the pause.
        if (adapter != null) {
            adapter.setHideIcons(false);
            adapter.notifyDataSetChanged();
        }
        // Coming back reports the tiles of the current page again.
        reportVisibleItems();
        LetvEventAgent.onResume(this);
        AndroidApplication.onPageEntry("专题集合");
    }

    /**
     * Clicks the first tile on the current page whose item name equals itemName and consumes the
     * event; with no match it falls back to the base handling. holder.model.name must not be null,
     * since equals is called on it.
     */
    @Override
    public boolean onSceneEvent(int sceneItemIndex, String itemName, String action) {
        ViewGroup cvg = (ViewGroup) viewPager.getCurrentView();
        if (cvg != null && cvg instanceof GridMetroView) {
            GridMetroView vg = (GridMetroView) cvg;
            if (vg != null) {
                RelativeLayout[] viewOfItem = vg.getTiles();
                if (viewOfItem != null) {
                    for (RelativeLayout view : viewOfItem) {
                        Object tag = view.getTag();
                        if (tag != null && tag instanceof TopicViewHolder) {
                            TopicViewHolder holder = (TopicViewHolder) tag;
                            if (holder.model != null && holder.model.name.equals(itemName)) {
                                view.performClick();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.onSceneEvent(sceneItemIndex, itemName, action);
    }

    /**
     * With index 0, row is a 1-based position over the whole grid, so row 1 is item 0. Any other
     * index picks a cell by index and row. If no tile is found, a toast is shown and the base
     * handling runs.
     */
    @Override
    public boolean onSceneItemSelected(int index, int row) {
        ViewGroup cvg = (ViewGroup) viewPager.getCurrentView();
        if (cvg != null && cvg instanceof GridMetroView) {
            GridMetroView vg = (GridMetroView) cvg;
            if (vg != null) {
                View view = null;
                if (index == 0) {
                    view = vg.getItem(row - 1);
                } else {
                    view = vg.getItemAt(index, row);
                }
                if (view != null) {
                    view.performClick();
                    return true;
                } else {
                    showToast(getResources().getString(R.string.voice_entry_is_wrong));
                }
            }
        }
        return super.onSceneItemSelected(index, row);
    }

    @Override
    public void onControlModeChanged(int newControlMode) {
        super.onControlModeChanged(newControlMode);
        // Mode 1 focuses the first tile of the current page. Nothing is focused if there is no
        // current view or it has no items.
        if (newControlMode == 1) {
            // The current page is cast without a check, so it must be a GridMetroView or null.
            GridMetroView v = (GridMetroView) viewPager.getCurrentView();
            View[] childrenViews = v != null ? v.getTiles() : null;
            if (childrenViews != null && childrenViews.length > 0) {
                childrenViews[0].requestFocus();
            }
        }
    }

    /**
     * Moves one page down when an adapter exists and the current page is not the last, for example
     * from 3 to 4 out of 5 pages. On the last page it returns false.
     */
    @Override
    public boolean toNextPage() {
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() < (viewPager.getAdapter().getCount() - 1)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return true;
        }
        return false;
    }

    /**
     * Moves one page up; returns false when already on page 0.
     */
    @Override
    public boolean toPerviousPage() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }

}
