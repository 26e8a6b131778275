/*
 * Shows one category collection, named by intent extras, as a vertically paged grid that is filled
 * in requests of 18 items. loadPage checks connectivity and the id, then passes a request with a
 * CategoryDataCallback to getNetWorkData; onPageAttached asks for more near the end while loading
 * and hasMore allow it. Voice scene callbacks click tiles on the current page, and resume and page
 * attach report the visible resources. onPause posts message 1 to the handler after 500 ms and
 * onResume cancels it.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryAdapter;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryItemHolder;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryCollectionActivity extends BaseActivity implements ViewPagerCallback, ReloadDialogListener, PageMarker {
    /**
     * Built lazily by showRetryDialog and then reused; pressing its confirm action comes back
     * through onClick(DialogInterface).
     */
    DeleteFriendDialog loadingDialog;
    LetvVerticalViewPager viewPager;
    CategoryAdapter adapter;
    /**
     * Its size is the start offset of every later request, and onDestroy removes one voice command
     * per item name.
     */
    List<HomePageItemModel> items = new ArrayList();
    /**
     * Package-visible paging flags read by onPageAttached; loadPage sets loading to true before
     * each request.
     */
    boolean hasMore = true;
    boolean loading = false;
    private String collectionId;
    private String collectionName;
    private TextView titleView;
    private Handler handler;

    public CategoryCollectionActivity() {
        // Created in the constructor, so onResume and onPause can always post or cancel message 1.
        handler = new CategoryCollectionHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_category_collection);
        makePageable();
        collectionId = getIntent().getStringExtra("key_category_collection_id");
        collectionName = getIntent().getStringExtra("key_category_collection_name");
        findViewById(R.id.ll_category_collection_back).setOnClickListener(this);
        titleView = ((TextView)findViewById(R.id.tv_category_collection_name));
        viewPager = ((LetvVerticalViewPager)findViewById(R.id.lvvp_category_collection_container));
        viewPager.setOnPageChangeListener(this);
        titleView.setText(collectionName);
        // The first request starts at offset 0 with a page size of 18.
        loadPage(0, 18, collectionId);
    }

    private void loadPage(int start, int pageSize, String id) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService("connectivity");
        int flag = 0;
        if((connectivityManager.getActiveNetworkInfo() == null) || (!connectivityManager.getActiveNetworkInfo().isAvailable()))
            flag = 1;
        // When offline it only toasts; loading stays as it was and no request is made.
        if(flag != 0) {
            showToast(R.string.network_error);
        } else {
            flag = 1;
            // The id must be non-null, not blank after trimming and not the text "null" in any
            // case; an id of "  " trims to "" and is skipped with no toast at all.
            if((id != null) && (!"".equals(id.trim())) && (!"null".equalsIgnoreCase(id)))
                flag = 0;
            if(flag == 0) {
                // Set before the request so that onPageAttached cannot start a second fetch while
                // this one is pending.
                loading = true;
                showProgressDialog();
                getNetWorkData(RequestMaker.getInstance().getCategoryCollectionRequest(start, pageSize, id), new CategoryDataCallback(this));
            }
        }

    }

    /**
     * The extra keys must match the ones onCreate reads, or the id and title arrive as null.
     */
    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, CategoryCollectionActivity.class);
        intent.putExtra("key_category_collection_id", id);
        intent.putExtra("key_category_collection_name", name);
        context.startActivity(intent);
    }

    /**
     * This activity is both the dialog's click listener (which retries) and the owner of its key
     * listener; later calls only re-show a hidden dialog, and any exception from show is printed
     * and dropped.
     */
    void showRetryDialog() {
        try {
            if(loadingDialog == null) {
                loadingDialog = new DeleteFriendDialog(this, this);
                loadingDialog.setOnKeyListener(new CategoryDialogKeyListener(this));
                loadingDialog.show();
            } else if(!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the voice command registered under each loaded item's name.
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            HomePageItemModel item = (HomePageItemModel)iterator.next();
            removeVoiceCommands(item.name);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels message 1 posted by onPause, so coming back within 500 ms stops it from firing.
        handler.removeMessages(1);
        if(adapter != null) {
            // Shows the icons again that message 1 hid after the pause.
            adapter.setIconsHidden(false);
            adapter.notifyDataSetChanged();
        }

        // Reports after the adapter refresh so the current page's tiles are counted again on each
        // return.
        reportResources();
        LetvEventAgent.onResume(this);
        // Uses the same label that onPause passes to onPageExit, so entry and exit pair up.
        AndroidApplication.onPageEntry("体感集合");
    }

    /**
     * Reports children of the current page whose tag is a CategoryItemHolder with label and
     * item set. No report is sent when none qualify.
     */
    private void reportResources() {
        ViewGroup pageGroup = (ViewGroup)viewPager.getCurrentView();
        ArrayList pairs = new ArrayList();
        if(pageGroup != null)
            for(int i = 0; i < pageGroup.getChildCount(); ++i) {
                Object tag = pageGroup.getChildAt(i).getTag();
                // The instanceof test already rejects null tags; children without a
                // CategoryItemHolder are skipped.
                if((tag != null) && ((tag instanceof CategoryItemHolder))) {
                    CategoryItemHolder holder = (CategoryItemHolder)tag;
                    if((holder != null) && (holder.label != null) && (holder.item != null)) {
                        // Each pair uses the holder's label as the location id and its item name
                        // as the resource id.
                        pairs.add(DCResourcePair.newBuilder().setResourceLocationId(holder.label).setResourceId(holder.item.name).build());
                    }
                }
            }

        if(pairs.size() > 0)
            AndroidApplication.onResourcesShown(pairs);

    }

    @Override
    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("体感集合");
        // Message 1 fires 500 ms after the pause unless onResume removes it first.
        handler.sendEmptyMessageDelayed(1, 500L);
    }

    @Override
    public void onClickEvent(View view) {
        // Finishes for any view delivered here; onCreate registers only the back control.
        finish();
    }

    @Override
    public void onControlModeChanged(int mode) {
        super.onControlModeChanged(mode);
        // Mode 1 focuses the first item when the current page is a GridMetroView with tiles.
        if(mode == 1) {
            ViewGroup pageGroup = (ViewGroup)viewPager.getCurrentView();
            View[] tiles;
            if((pageGroup instanceof GridMetroView) && ((tiles = ((GridMetroView)pageGroup).getTiles()) != null) && (tiles.length > 0))
                tiles[0].requestFocus();
        }

    }

    @Override
    public boolean onSceneEvent(int sceneId, String itemName, String extra) {
        // Clicks the first tile on the current grid page whose item name equals the spoken name
        // and returns true; with no match, or when the page is not a grid, the base class handles
        // the event.
        ViewGroup pageGroup = (ViewGroup)viewPager.getCurrentView();
        View[] itemViews;
        int j;
        CategoryItemHolder holder;
        if((pageGroup != null) && ((pageGroup instanceof GridMetroView)) && ((itemViews = ((GridMetroView)pageGroup).getTiles()) != null) && (itemViews.length > 0)) {
            int k = itemViews.length;

            for(j = 0; j < k; ++j) {
                View itemView = itemViews[j];
                if((itemView.getTag() != null) && ((itemView.getTag() instanceof CategoryItemHolder))) {
                    holder = (CategoryItemHolder)itemView.getTag();
                    if((holder.item != null) && (holder.item.name.equals(itemName))) {
                        itemView.performClick();
                        return true;
                    }
                }
            }
        }

        return super.onSceneEvent(sceneId, itemName, extra);
    }

    @Override
    public boolean onSceneItemSelected(int row, int column) {
        ViewGroup pageGroup = (ViewGroup)viewPager.getCurrentView();
        View itemView = null;
        if((pageGroup != null) && ((pageGroup instanceof GridMetroView))) {
            GridMetroView sceneGroup = (GridMetroView)pageGroup;
            // Row 0 treats column as 1-based into getItem, so row 0 column 1 gives getItem(0);
            // other rows use getItemAt(row, column) directly.
            if(row != 0)
                itemView = sceneGroup.getItemAt(row, column);
            else
                itemView = sceneGroup.getItem(column - 1);

            if(itemView != null) {
                itemView.performClick();
                return true;
            }

            // Reached only when the current page is a grid but nothing is at that spot; the base
            // handler still runs afterwards.
            showToast(getResources().getString(R.string.voice_entry_is_wrong));
        }

        return super.onSceneItemSelected(row, column);
    }

    @Override
    public final void onPageAttached(int position, View page) {
        // Load the next batch when nearing the end of the loaded pages
        if((position >= adapter.getCount() - 2) &&
                (!loading) && (hasMore)) {
            loadPage(items.size(), 18, collectionId);
        }

        // Runs on every page attach, whether or not a fetch started.
        reportResources();
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public boolean toPerviousPage() {
        boolean bool = false;
        // Returns false on the first page so that the caller can handle the key itself.
        if(viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            bool = true;
        }

        return bool;
    }

    @Override
    public boolean toNextPage() {
        boolean bool = false;
        // False when there is no adapter yet or the pager is already on its last page.
        if((viewPager.getAdapter() != null) && (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            bool = true;
        }

        return bool;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // A retry dismisses the dialog and asks again from items.size(), the offset of the batch
        // not yet loaded.
        if((loadingDialog != null) && (loadingDialog.isShowing()))
            loadingDialog.dismiss();

        loadPage(items.size(), 18, collectionId);
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onPageMeasured(int from, int to) {
    }
}
