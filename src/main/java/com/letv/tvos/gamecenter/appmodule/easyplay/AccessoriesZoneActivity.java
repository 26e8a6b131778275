/*
 * Shows one category of apps on vertically paged screens over an optional background image,
 * loading them from the network in batches of 12. onCreate reads the category id and background
 * URL from the intent that createIntent builds, wires the pager to an adapter over the shared apps
 * list and starts the first load at offset 0. AppListRequestListener appends each result, and
 * onPageAttached asks for the next batch when the user nears the last pages. The loading and
 * hasMore flags, the apps list, the adapter and the reload dialog are package-visible so the
 * listener classes can change them. Voice commands are added per app name and removed on destroy,
 * and voice scene events click the matching tiles.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import com.letv.tvos.gamecenter.appmodule.easyplay.adapter.EasyPlaySubjectAdapter;
import com.letv.tvos.gamecenter.appmodule.easyplay.adapter.SubjectViewHolder;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesZoneActivity extends BaseActivity implements ViewPagerCallback, ReloadDialogListener {

    private String categoryId;
    private String backgroundUrl;// bg

    private AsyncImageView backgroundImageView;
    private LetvVerticalViewPager pager;
    /**
     * Shared with AppListRequestListener, which appends each batch. The adapter was built over
     * this same list, so it must be notified after every change.
     */
    List<AppDetailModel> apps = new ArrayList<AppDetailModel>();
    EasyPlaySubjectAdapter adapter;

    /**
     * Reload dialog that the listener shows when a request fails; onClick(DialogInterface)
     * dismisses it and retries.
     */
    DeleteFriendDialog dialog;

    /**
     * hasMore becomes false once a batch comes back empty. loading is true while a request is
     * pending, so onPageAttached does not start a second one.
     */
    boolean hasMore = true;
    boolean loading = false;

    /**
     * The extra keys here must match the keys onCreate reads.
     */
    public static Intent createIntent(Context context, String cid, String url) {
        Intent intent = new Intent(context, AccessoriesZoneActivity.class);
        intent.putExtra("accessories_zone_cid", cid);
        intent.putExtra("accessories_zone_background_url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessorieszone);
        makePageable();
        categoryId = getIntent().getStringExtra("accessories_zone_cid");
        backgroundUrl = getIntent().getStringExtra("accessories_zone_background_url");
        backgroundImageView = (AsyncImageView) findViewById(R.id.asiv_accessorieszone_app_bg);

        pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_accessorieszone);
        pager.setOnPageChangeListener(this);

        adapter = new EasyPlaySubjectAdapter(this, apps);
        pager.setAdapter(adapter);

        dialog = new DeleteFriendDialog(this, this);
        dialog.setOnKeyListener(new BackKeyListener(this));

        // Null, blank and literal "null" URLs are skipped, so the image view is left unloaded.
        String url = backgroundUrl;
        if (url != null && !"".equals(url.trim()) && !"null".equalsIgnoreCase(url)) {
            backgroundImageView.loadUrl(backgroundUrl);
        }

        // First batch: offset 0, up to 12 items.
        loadApps(0, 12, categoryId);

        setScenePrompt(getString(R.string.gamename), getString(R.string.nextpage), getString(R.string.back));
    }

    /**
     * Shows a toast and returns when no network is available, and does nothing for a null, blank
     * or "null" category. Later calls pass apps.size() as page, so it acts as an item offset. The
     * size argument is ignored and the request always asks for 12.
     */
    private void loadApps(int page, int size, String categoryId) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            showToast(R.string.network_error);
            return;
        }

        if (categoryId != null && !"".equals(categoryId.trim()) && !"null".equalsIgnoreCase(categoryId)) {
            // Set before the request goes out so that page attaches in the meantime cannot start a
            // duplicate load; the listener clears it on success and on failure.
            loading = true;
            IRequest<AppListModel> request = RequestMaker.getInstance().getAppListRequest(page, 12, categoryId);
            showProgressDialog();
            getNetWorkData(request, new AppListRequestListener(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("配件专区");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tiles on the visible page are reported each time the activity comes back to the
        // foreground.
        reportResourcePairs();
        LetvEventAgent.onResume(this);
        AndroidApplication.onPageEntry("配件专区");
    }

    @Override
    protected void onDestroy() {
        // Removes one voice command per loaded app name, mirroring the addVoiceCommands calls the
        // listener made, and does so before super.onDestroy.
        for (AppDetailModel app : apps) {
            removeVoiceCommands(app.name);
        }
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void reportResourcePairs() {
        // A null current view reports nothing; any other view is cast to ViewGroup before its
        // children are scanned.
        ViewGroup currentView = (ViewGroup) pager.getCurrentView();
        ArrayList<DCResourcePair> resourcePairs = new ArrayList<DCResourcePair>();
        SubjectViewHolder holder;
        // Called on resume and on every page attach. Only tiles with both a source and a model
        // are reported, and nothing is sent when none qualify.
        if (currentView != null) {
            for (int j = 0; j < currentView.getChildCount(); j++) {
                Object tag = currentView.getChildAt(j).getTag();
                if (tag != null && tag instanceof SubjectViewHolder) {
                    holder = (SubjectViewHolder) tag;
                    if (holder != null && holder.source != null && holder.model != null) {
                        // Each pair uses the tile's source as the location id and the app name as
                        // the resource id.
                        resourcePairs.add(DCResourcePair.newBuilder().setResourceLocationId(holder.source)
                                .setResourceId(holder.model.name).build());
                    }
                }
            }
            if (resourcePairs.size() > 0) {
                AndroidApplication.onResourcesShown(resourcePairs);
            }
        }
    }

    @Override
    public final void onScrollStart() {

    }

    @Override
    public final void onPageMeasured(int from, int to) {

    }

    @Override
    public final void onPageAttached(int position, View view) {
        // load the next batch when nearing the end of the loaded pages
        if (position >= adapter.getCount() - 2 && !loading && hasMore)
            loadApps(apps.size(), 12, this.categoryId);
        // Runs on every attach, so a page that is shown again is reported again.
        this.reportResourcePairs();
    }

    @Override
    public final void onScrollEnd() {

    }

    /**
     * Retry from the reload dialog. It continues at offset apps.size(), so if the first load
     * failed it retries from 0.
     */
    @Override
    public void onClick(DialogInterface dialog) {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();

        loadApps(apps.size(), 12, this.categoryId);
    }

    @Override
    public void onClickEvent(View view) {
    }

    @Override
    public void onControlModeChanged(int newMode) {
        super.onControlModeChanged(newMode);
        // Mode 1 is the only mode handled here; other modes only reach the base class.
        if (newMode == 1) {
            // Focuses the first tile only when the current page is a GridMetroView with at least
            // one tile.
            Object current = pager.getCurrentView();
            if (current instanceof GridMetroView) {
                GridMetroView gridMetroView = (GridMetroView) current;
                if (gridMetroView.getTiles() != null && gridMetroView.getTiles().length > 0) {
                    gridMetroView.getTiles()[0].requestFocus();
                }
            }
        }
    }

    @Override
    public boolean onSceneEvent(int childIndex, String body, String extra) {
        ViewGroup group = (ViewGroup) pager.getCurrentView();
        if (group != null && group instanceof BaseTileView) {
            RelativeLayout[] tiles = ((BaseTileView) group).getTiles();
            if (tiles != null) {
                Object tag;
                SubjectViewHolder holder;
                for (View tile : tiles) {
                    tag = tile.getTag();
                    if (tag != null && tag instanceof SubjectViewHolder) {
                        holder = (SubjectViewHolder) tag;
                        if (holder.model != null && holder.model.name.equals(body)) {
                            tile.performClick();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onSceneEvent(childIndex, body, extra);
    }

    @Override
    public boolean onSceneItemSelected(int row, int column) {
        ViewGroup gridMetroView = (ViewGroup) pager.getCurrentView();
        if (gridMetroView != null && gridMetroView instanceof GridMetroView) {
            View v;
            if (row != 0) {
                v = ((GridMetroView) gridMetroView).getItemAt(row, column);
            } else {
                v = ((GridMetroView) gridMetroView).getItem(column - 1);
            }
            if (v != null) {
                v.performClick();
                return true;
            }
            showToast(getResources().getString(R.string.voice_entry_is_wrong));
        }
        return super.onSceneItemSelected(row, column);
    }

    @Override
    public boolean toNextPage() {
        boolean flag = false;
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean toPerviousPage() {
        boolean flag = false;
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            flag = true;
        }
        return flag;
    }

}
