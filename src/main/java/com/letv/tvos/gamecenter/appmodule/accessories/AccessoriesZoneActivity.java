/*
 * Lists the games of one accessory zone in a vertical pager, loading 12 apps per request through
 * ZoneAppsCallback into the zoneApps list that the ZoneAdapter displays. The offset for each
 * further request is the current size of zoneApps. onPageAttached fetches the next batch ahead of
 * time, while the loading and hasMore flags allow it. A detail button opens
 * AccessoriesDetailNewActivity for the zone's accessory, and a shared focus frame follows that
 * button. Voice scene events click a matching tile on the current page. Statistics for page entry
 * and exit and for shown resources are sent on resume, pause and page attach.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.accessories.adapter.ZoneAdapter;
import com.letv.tvos.gamecenter.appmodule.accessories.adapter.ZoneItemTag;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.spanscreen.adapter.SpanScreenItemTag;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesZoneActivity extends BaseActivity implements View.OnFocusChangeListener, ReloadDialogListener, ViewPagerCallback {

    /** 操作区layout */
    private RelativeLayout rootLayout;

    /** 背景图片 */
    private AsyncImageView backgroundImage;

    /** page控件 */
    private LetvVerticalViewPager verticalPager;
    /** 详情按钮 */
    private Button detailButton;
    /** 通用焦点 */
    private FocusViewOnDraw focusView;

    /** page控件适配器 */
    ZoneAdapter pageAdapter;
    /** 专区cid */
    private String zoneCid;
    /** 专区游戏信息 */
    List<AppDetailModel> zoneApps = new ArrayList<AppDetailModel>();
    /** 重试对话框 */
    DeleteFriendDialog loadingDialog;

    /** 当前专区是否还有更多数据 */
    boolean hasMore = true;
    /** 是否正在请求数据 */
    boolean loading = false;
    /** 背景图url */
    private String backgroundUrl;

    /**
     * Accessory id forwarded to AccessoriesDetailNewActivity when the detail button is clicked.
     */
    private String accessoriesId;

    /**
     * Only builds the Intent; the caller starts it. The extra keys must match the ones initView
     * reads.
     */
    public static Intent createIntent(Context context, String zoneCid, String url, String accessoriesId, String zoneName) {
        Intent intent = new Intent(context, AccessoriesZoneActivity.class);
        intent.putExtra("accessories_zone_cid", zoneCid);
        intent.putExtra("accessories_zone_background_url", url);
        intent.putExtra("accessories_zone_accessories_id", accessoriesId);
        intent.putExtra("zoneName", zoneName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessorieszone);
        makePageable();
        initView();
    }

    private void initView() {
        zoneCid = getIntent().getStringExtra("accessories_zone_cid");
        backgroundUrl = getIntent().getStringExtra("accessories_zone_background_url");
        accessoriesId = getIntent().getStringExtra("accessories_zone_accessories_id");
        String zoneName = getIntent().getStringExtra("zoneName");
        rootLayout = (RelativeLayout) findViewById(R.id.rl_accessorieszone);
        backgroundImage = (AsyncImageView) findViewById(R.id.asiv_accessorieszone_app_bg);
        verticalPager = (LetvVerticalViewPager) findViewById(R.id.lvvp_accessorieszone);
        verticalPager.setOnPageChangeListener(this);
        detailButton = (Button) findViewById(R.id.btn_accessorieszone_detail);
        detailButton.setOnClickListener(this);
        detailButton.setOnFocusChangeListener(this);
        focusView = (FocusViewOnDraw) findViewById(R.id.fvod_accessorieszone_focus);
        focusView.setOffset(5);

        // The adapter receives the zoneApps list itself, the same list whose size sets the next
        // request offset and the retry offset.
        pageAdapter = new ZoneAdapter(this, zoneApps, zoneName);
        verticalPager.setAdapter(pageAdapter);

        loadingDialog = new DeleteFriendDialog(this, this);
        // Unlike the detail screens, this dialog is left cancellable.
        loadingDialog.setOnKeyListener(new ZoneKeyListener(this));
        // The background is skipped for a null URL, a blank URL such as "  ", or the literal text
        // "null" in any letter case.
        if (backgroundUrl != null && !"".equals(backgroundUrl.trim()) && !"null".equalsIgnoreCase(backgroundUrl)) {
            backgroundImage.loadUrl(backgroundUrl);
        }
        // The first request loads offset 0 with limit 12.
        loadApps(0, 12, zoneCid);

        setScenePrompt(getString(R.string.gamename), getString(R.string.nextpage), getString(R.string.back));
    }

    /**
     * Both early returns leave the loading flag untouched. The no-network case shows a toast; a
     * null, blank or "null" cid returns silently. Otherwise loading is set before the request goes
     * out, so onPageAttached will not send a second one. Neither loading nor hasMore is reset
     * anywhere in this class.
     */
    private void loadApps(int offset, int limit, String cid) {
        ConnectivityManager connectivityManager = (ConnectivityManager) AccessoriesZoneActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {// 网络问题
            showToast(R.string.network_error);
            return;
        }
        if (cid == null || "".equals(cid.trim()) || "null".equalsIgnoreCase(cid)) {
            return;
        }
        loading = true;
        showProgressDialog();
        getNetWorkData(RequestMaker.getInstance().getAppListRequest(offset, limit, cid), new ZoneAppsCallback(this));
    }

    @Override
    public void onFocusChange(View focusingView, boolean focused) {
        // This listener is registered only on the detail button. Gaining focus shows the frame if
        // it was hidden, places it on the focused view with argument 2, and turns the text white.
        // Losing focus hides the frame and restores the text colour from resources.
        if (focused) {
            if (focusView.getVisibility() == View.GONE) {
                focusView.show();
            }
            // This local variable shadows the field, which is why the next line uses
            // this.focusView to reach the frame.
            View focusView = rootLayout.findFocus();
            this.focusView.focusOn(focusView, 2);
            detailButton.setTextColor(Color.WHITE);
        } else {
            focusView.setVisibility(View.GONE);
            detailButton.setTextColor(getResources().getColor(R.color.favorable_buy_text_color));
        }
    }

    @Override
    public void onClickEvent(View view) {
        // The type is passed as null, so the detail screen's request receives a null type.
        AccessoriesDetailNewActivity.start(this, accessoriesId, null);
        LetvEventAgent.onEvent(this, "gc_button_accessories_detail_click_event");
        AndroidApplication.onEvent("gc_button_accessories_detail_click_event");
    }

    @Override
    public void onClick(DialogInterface dialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Retry resumes where loading stopped. For example, with 24 apps held it requests offset
        // 24 with limit 12.
        loadApps(zoneApps.size(), 12, zoneCid);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window regains focus while the detail button holds focus, the frame is shown
        // again and moved back onto the button.
        View detailBtn =  rootLayout.findViewById(R.id.btn_accessorieszone_detail);
        if (hasFocus && detailBtn.isFocused()) {
            if (focusView.getVisibility() == View.GONE) {
                focusView.show();
            }
            View focusView = rootLayout.findFocus();
            this.focusView.focusOn(focusView, 2);
        }
    }

    @Override
    public void onControlModeChanged(int newMode) {
        super.onControlModeChanged(newMode);
        // In mode 1 the first tile of the current page takes focus. The cast assumes the current
        // page is a GridMetroView with at least one tile.
        if (newMode == 1) {
            ViewGroup pageLayout = (ViewGroup) verticalPager.getCurrentView();
            int fristRow = 0;
            ((GridMetroView) pageLayout).getTiles()[fristRow].requestFocus();
        }
    }

    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("配件专区");
    }

    protected void onResume() {
        super.onResume();
        reportResources();
        LetvEventAgent.onResume(this);
        AndroidApplication.onPageEntry("配件专区");
    }

    @Override
    protected void onDestroy() {
        // Voice commands are removed by app name for every loaded app before the base teardown
        // runs. The dialog is dismissed afterwards so it does not outlive the window.
        for (AppDetailModel app : zoneApps) {
            removeVoiceCommands(app.name);
        }
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onScrollEnd() {

    }

    @Override
    public final void onPageMeasured(int oldIndex, int newIndex) {

    }

    @Override
    public final void onScrollStart() {

    }

    @Override
    public final void onPageAttached(int item, View focusingView) {
        // Prefetch starts when the attached page is one of the last two. For example, with 5
        // pages, attaching page 3 or 4 requests the next 12 apps at offset zoneApps.size(), unless
        // a request is in flight or hasMore is false.
        if (item >= pageAdapter.getCount() - 2 && !loading && hasMore) {// 剩下两个item时，发送下页请求
            loadApps(zoneApps.size(), 12, zoneCid);
        }
        reportResources();
    }

    /**
     * Builds a location-id and app-name pair for each tagged child of the current page. Children
     * missing a location id or an app are skipped, and nothing is sent when no pair was built or
     * no page is current.
     */
    private void reportResources() {
        ViewGroup pageLayout = (ViewGroup) verticalPager.getCurrentView();
        ArrayList<DCResourcePair> reousrData = new ArrayList<DCResourcePair>();

        if (pageLayout != null) {
            for (int i = 0; i < pageLayout.getChildCount(); i++) {
                Object obj = pageLayout.getChildAt(i).getTag();
                if (obj != null && obj instanceof SpanScreenItemTag) {
                    ZoneItemTag tag = (ZoneItemTag) obj;
                    if (tag == null || tag.locationId == null || tag.app == null) {
                        continue;
                    }
                    DCResourcePair resPair = DCResourcePair.newBuilder().setResourceLocationId(tag.locationId)
                            .setResourceId(tag.app.name).build();
                    reousrData.add(resPair);
                }
            }

            if (reousrData.size() > 0) {
                AndroidApplication.onResourcesShown(reousrData);
            }

        }
    }

    @Override
    public boolean onSceneEvent(int currentMode, String event, String isOrdered) {
        ViewGroup rootFrame = (ViewGroup) verticalPager.getCurrentView();
        if (rootFrame != null && rootFrame instanceof GridMetroView) {
            GridMetroView apPageLayout = (GridMetroView) rootFrame;
            RelativeLayout[] childIletvoutArray = apPageLayout.getTiles();
            if (childIletvoutArray != null) {
                for (RelativeLayout layout : childIletvoutArray) {
                    Object tag = layout.getTag();
                    if (tag != null && tag instanceof ZoneItemTag) {
                        ZoneItemTag group = ((ZoneItemTag) tag) ;
                        if (group.app != null && group.app.name.equals(event)) {
                            layout.performClick();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onSceneEvent(currentMode, event, isOrdered);
    }

    @Override
    public boolean onSceneItemSelected(int eventId, int contentPosition) {
        ViewGroup rootFrame = (ViewGroup) verticalPager.getCurrentView();
        if (rootFrame != null && rootFrame instanceof GridMetroView) {
            GridMetroView detailLayout = (GridMetroView) rootFrame;
            View targetView = null;
            if (eventId == 0) {
                targetView = detailLayout.getItem(contentPosition - 1);
            } else {
                targetView = detailLayout.getItemAt(eventId, contentPosition);
            }
            if (targetView != null) {
                targetView.performClick();
                return true;
            } else {
                showToast(getResources().getString(R.string.voice_entry_is_wrong));
            }
        }
        return super.onSceneItemSelected(eventId, contentPosition);
    }

    @Override
    public boolean toPerviousPage() {
        if (verticalPager.getCurrentItem() > 0) {
            verticalPager.setCurrentItem(verticalPager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean toNextPage() {
        if (verticalPager.getCurrentItem() < verticalPager.getAdapter().getCount() - 1) {
            verticalPager.setCurrentItem(verticalPager.getCurrentItem() + 1);
            return true;
        }

        return false;
    }
}
