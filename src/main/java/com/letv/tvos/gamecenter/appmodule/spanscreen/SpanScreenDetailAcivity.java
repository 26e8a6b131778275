/*
 * Shows one category's apps, chosen by the cid extra, as vertical pages, requesting nine apps per
 * call from offset items.size() and appending them through AppListCallback. onCreate wires the
 * pager, a SpanScreenAdapter over the shared items list, and a retry dialog, then requests the
 * first batch. Further batches load as the pager nears the end or when the retry dialog is
 * clicked. Voice events click tiles by app name or by grid position. onPause schedules icons off
 * through the handler and onResume turns them back on. Visible tiles are reported as resource
 * pairs on resume and on every page attach.
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen;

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

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;
import com.letv.tvos.gamecenter.appmodule.spanscreen.adapter.BackgroundListener;
import com.letv.tvos.gamecenter.appmodule.spanscreen.adapter.ItemViewHolder;
import com.letv.tvos.gamecenter.appmodule.spanscreen.adapter.SpanScreenAdapter;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.FadeInSwitchImageView;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class SpanScreenDetailAcivity extends BaseActivity implements BackgroundListener, ViewPagerCallback,
        ReloadDialogListener {
    /**
     * The two extras are read back in onCreate; the name is passed on to the adapter.
     */
    public static Intent createIntent(Context context, String cid, String name) {
        Intent intent = new Intent(context, SpanScreenDetailAcivity.class);
        intent.putExtra("span_screen_detail_cid", cid);
        intent.putExtra("span_screen_detail_name", name);
        return intent;
    }

    /**
     * Receives the delayed message sent from onPause.
     */
    private Handler handler = new SpanScreenHandler(this);
    private LetvVerticalViewPager pager;
    /**
     * The next four fields are package-private because AppListCallback, SpanScreenHandler and
     * BackKeyListener read or change them.
     */
    SpanScreenAdapter adapter;
    /**
     * Shared with the adapter, so pages appended here become visible after notifyDataSetChanged.
     */
    List<AppDetailModel> items = new ArrayList<AppDetailModel>();
    boolean hasMore = true;
    boolean loading = false;
    private String cid, name;
    private FadeInSwitchImageView background;
    DeleteFriendDialog dialog;

    /**
     * Retry from the dialog: the offset items.size() re-requests the batch that failed, not one
     * after it.
     */
    @Override
    public void onClick(DialogInterface dialogInterface) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loadAppList(items.size(), 9, cid);
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public void onControlModeChanged(int mode) {
        super.onControlModeChanged(mode);
        // In control mode 1, focus moves to the first tile of the current grid page.
        if (mode == 1 && pager.getCurrentView() instanceof GridMetroView) {
            ((GridMetroView) pager.getCurrentView()).getTiles()[0].requestFocus();
        }
    }

    private void loadAppList(int beginPosition, int count, String cid) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network or an unavailable one, it toasts and returns without setting
        // loading, so a later page attach can try again.
        if (info == null ? true : !info.isAvailable()) {
            showToast(R.string.network_error);
            return;
        } else {
            // Set before the request so onPageAttached cannot start a second one until
            // AppListCallback clears it.
            loading = true;
            IRequest<AppListModel> request = RequestMaker.getInstance().getAppListRequest(beginPosition, 9, cid);
            showProgressDialog();
            getNetWorkData(request, new AppListCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spanscreen);
        this.makePageable();
        cid = getIntent().getStringExtra("span_screen_detail_cid");
        name = getIntent().getStringExtra("span_screen_detail_name");
        background = (FadeInSwitchImageView) findViewById(R.id.asiv_spanscreen_app_bg);
        pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_spanscreen);
        pager.setOnPageChangeListener(this);
        adapter = new SpanScreenAdapter(this, items, name, this);
        pager.setAdapter(adapter);
        dialog = new DeleteFriendDialog(this, this);
        dialog.setOnKeyListener(new BackKeyListener(this));
        // First batch starts at offset 0.
        loadAppList(0, 9, cid);
        setScenePrompt(getString(R.string.gamename), getString(R.string.nextpage), getString(R.string.back));
    }

    @Override
    protected void onDestroy() {
        // Removes the voice command registered for each loaded app name.
        for (AppDetailModel item : items) {
            removeVoiceCommands(item.name);
        }
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("跨屏详情页");
        // SpanScreenHandler handles message 1 after 500 ms and turns the adapter's icons off.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportVisibleResources();
        LetvEventAgent.onResume(this);
        AndroidApplication.onPageEntry("跨屏详情页");
        // Undoes the icons-off step scheduled in onPause.
        if (adapter != null) {
            adapter.setShowIcons(true);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onSceneEvent(int type, String action, String param) {
        // Scans the current page's tiles for an app whose name equals the spoken action; the first
        // match is clicked and the event is consumed, otherwise the superclass handles it.
        ViewGroup group = (ViewGroup) pager.getCurrentView();
        if (group != null && group instanceof BaseTileView) {
            RelativeLayout[] tiles = ((BaseTileView) group).getTiles();
            if (tiles != null) {
                View item;
                for (int i = 0, len = tiles.length; i < len; i++) {
                    item = tiles[i];
                    Object obj = item.getTag();
                    if (obj != null && obj instanceof ItemViewHolder) {
                        ItemViewHolder holder = (ItemViewHolder) obj;
                        if (holder.model != null && holder.model.name.equals(action)) {
                            item.performClick();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onSceneEvent(type, action, param);
    }

    @Override
    public boolean onSceneItemSelected(int row, int col) {
        ViewGroup group = (ViewGroup) pager.getCurrentView();
        if (group != null && group instanceof GridMetroView) {
            View item;
            // Row 0 selects by index col - 1 across the whole grid, so row 0, col 3 clicks
            // getItem(2); other rows address the cell directly.
            if (row != 0) {
                item = ((GridMetroView) group).getItemAt(row, col);
            } else {
                item = ((GridMetroView) group).getItem(col - 1);
            }
            if (item != null) {
                item.performClick();
                return true;
            } else {
                // After the toast, control falls through to the superclass result.
                this.showToast(this.getResources().getString(R.string.voice_entry_is_wrong));
            }
        }
        return super.onSceneItemSelected(row, col);
    }

    @Override
    public boolean toNextPage() {
        boolean hasNext = false;
        // Moves only when not on the last page; with 3 pages and page 2 current, nothing moves and
        // false is returned.
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            hasNext = true;
        }
        return hasNext;
    }

    @Override
    public boolean toPerviousPage() {
        boolean hasNext = false;
        // Moves back only from page 1 or later; on page 0 it returns false.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            hasNext = true;
        }
        return hasNext;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onBackgroundChanged(String imageUrl) {
        // null, a blank string or the text "null" in any case all mean no image, and the
        // background is cleared; e.g. "  " clears it.
        boolean isEmpty = imageUrl == null || "".equals(imageUrl.trim()) || "null".equalsIgnoreCase(imageUrl);
        if (!isEmpty) {
            background.setUrl(imageUrl);
        } else {
            background.setUrl((String) null);
        }

    }

    @Override
    public void onPageMeasured(int position, int totalCount) {

    }

    @Override
    public void onPageAttached(int position, View view) {
        // load the next page when nearing the end of the list
        if (position >= adapter.getCount() - 2 && !loading && this.hasMore) {
            // Reached when attaching one of the last two pages with no request pending and more to
            // load; with 5 pages, attaching page 3 or 4 asks for the batch after the loaded items.
            loadAppList(items.size(), 9, cid);
        }
        // Visible tiles are reported on every attach, whether or not a load started.
        reportVisibleResources();

    }

    private void reportVisibleResources() {
        // Collects a pair of topic and app name from each direct child of the current page whose
        // tag is an ItemViewHolder with both topic and model set; nothing is reported when none
        // qualify.
        ViewGroup group = (ViewGroup) pager.getCurrentView();
        ArrayList<DCResourcePair> resourcePairs = new ArrayList<DCResourcePair>();
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View item = group.getChildAt(i);
                Object obj = item.getTag();
                if (obj != null && obj instanceof ItemViewHolder) {
                    ItemViewHolder holder = (ItemViewHolder) obj;
                    if (holder != null && holder.topic != null && holder.model != null) {
                        DCResourcePair pair = DCResourcePair.newBuilder().setResourceLocationId(holder.topic)
                                .setResourceId(holder.model.name).build();
                        resourcePairs.add(pair);
                    }
                }
            }
        }
        if (resourcePairs.size() > 0) {
            AndroidApplication.onResourcesShown(resourcePairs);
        }

    }

    @Override
    public void onScrollEnd() {

    }

}
