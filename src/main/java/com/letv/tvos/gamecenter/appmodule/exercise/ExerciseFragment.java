/*
 * Shows a vertically paged grid of activity tiles, loads the list from the network into an
 * ExerciseGridAdapter, and opens a screen for the clicked tile, chosen by its actType, once the
 * user is logged in. onCreateView starts the list request and registers three local broadcast
 * receivers, which onDestroy unregisters. ExerciseListCallback, ReloadReceiver and
 * SkipPageReceiver write straight into the package-private fields exerciseList, adapter,
 * loadFailFragments and lineType. Key paging and voice scene events are ignored whenever
 * MainActivity reports a page other than 4, the index this fragment registers under in onAttach.
 * Exposure of the visible tiles is reported on page attach, on scroll end and on fragment resume.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.event.EventOfNewYearActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.adapter.ExerciseGridAdapter;
import com.letv.tvos.gamecenter.appmodule.exercise.adapter.ItemClickCallback;
import com.letv.tvos.gamecenter.appmodule.exercise.adapter.ViewHolder;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExerciseFragment extends BaseFragment2 implements ViewPagerCallback, ItemClickCallback, PageChangeListener {
    /**
     * The hosting activity as a KeyInterceptor, or null if it isn't one. onCreateView hands it to
     * the pager, so keys the pager does not use go to the activity.
     */
    private KeyInterceptor pageChangeListener;
    /**
     * Set in onAttach when the activity is a PageMarker; otherwise it stays null.
     */
    PageMarker navigationListener;
    /**
     * Each receiver is created and registered in onCreateView, and its field is set back to null
     * only once onDestroy unregisters it.
     */
    private ReloadReceiver reloadReceiver;
    private SkipPageReceiver skipReceiver;
    private ExerciseReceiver snapReceiver;
    LetvVerticalViewPager viewPager;
    /**
     * Created on the first click that needs the dialog login, then reused for later clicks.
     */
    private LoginDialog loginDialog = null;
    /**
     * Null until the first successful list response. ExerciseListCallback builds it once; later
     * responses only swap the list inside it.
     */
    ExerciseGridAdapter adapter = null;
    /**
     * Receives focus requests for the first tile of each attached page; null if the activity isn't
     * an ExerciseHost.
     */
    ExerciseHost host = null;
    /**
     * Latest list response. onItemClick indexes its items by tile position, and onDestroy removes
     * the voice commands added for its item names.
     */
    ExerciseListModel exerciseList = null;
    /**
     * Written by SkipPageReceiver from the line_type extra, and read only when the adapter is
     * first built.
     */
    int lineType = 0;
    /**
     * Fragment class names from the last reload broadcast; the list callback's failure path checks
     * it.
     */
    List<String> loadFailFragments = null;

    /**
     * Builds one DCResourcePair for each child of the current page whose tag is a ViewHolder, with
     * its label as the location id and its model name as the resource id, and reports them all in
     * one call. For example, a page of 6 tagged tiles gives one call with 6 pairs. Nothing is sent
     * when the fragment isn't visible, the page is null, or no child carries a holder.
     */
    private void reportExposure() {
        ViewGroup viewGroup;
        int childCount;
        if (this.isVisableToUser && (viewGroup = (ViewGroup) this.viewPager.getCurrentView()) != null && (childCount = viewGroup.getChildCount()) > 0) {
            ArrayList<DCResourcePair> arrayList = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Object tag = childAt.getTag();
                if (tag != null && (tag instanceof ViewHolder)) {
                    ViewHolder viewHolder = (ViewHolder) tag;
                    if (viewHolder != null) {
                        arrayList.add(DCResourcePair.newBuilder().setResourceLocationId(viewHolder.label).setResourceId(viewHolder.model.name).build());
                    }
                }
            }
            if (arrayList.size() > 0) {
                AndroidApplication.onResourcesShown(arrayList);
            }
        }
    }

    /**
     * Issues the same list request that onCreateView sends, through BaseFragment2's
     * getNetWorkData. ReloadReceiver uses it to refetch.
     */
    static void loadExerciseList(ExerciseFragment fragment) {
        fragment.getNetWorkData(RequestMaker.getInstance().getActivityListRequest(0, 24), new ExerciseListCallback(fragment));
    }

    /**
     * Sends the first-login raffle request straight through HttpRequestManager after a login
     * succeeds; RaffleChanceCallback shows the outcome.
     */
    static void requestFirstLoginDraw(ExerciseFragment fragment) {
        IRequest<RaffleChanceModel> firstLoginDrawRequest = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(firstLoginDrawRequest, new RaffleChanceCallback(fragment));
    }

    @Override
    public final void onScrollEnd() {
        // Reporting once a scroll settles counts the tiles that have just come into view.
        reportExposure();
    }

    @Override
    public final void onScrollStart() {
    }

    @Override // android.support.v4.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PageMarker) {
            this.navigationListener = (PageMarker) activity;
        }
        if (activity instanceof ExerciseHost) {
            this.host = (ExerciseHost) activity;
        }
        // Each interface field is set only when the activity implements that interface, but the
        // MainActivity cast for registerPageListener has no check, so this fragment must be
        // attached to a MainActivity.
        if (activity instanceof KeyInterceptor) {
            this.pageChangeListener = (KeyInterceptor) activity;
        }
        ((MainActivity) activity).registerPageListener(4, this);
    }

    /**
     * This moves up one page only while MainActivity reports page 4 and the pager is past the
     * first page. Returning false leaves the key to the caller.
     */
    @Override
    public final boolean toPerviousPage() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return false;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        if (this.viewPager.getCurrentItem() <= 0 || mainActivity.getCurrentPage() != 4) {
            return false;
        }
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
        return true;
    }

    /**
     * Moves down one page only when the pager has an adapter, the current item is before the last
     * one and MainActivity shows page 4. For example, with 3 pages, item 2 returns false and
     * leaves the key to the caller.
     */
    @Override
    public final boolean toNextPage() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return false;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        if (this.viewPager.getAdapter() == null || this.viewPager.getCurrentItem() >= this.viewPager.getAdapter().getCount() - 1 || mainActivity.getCurrentPage() != 4) {
            return false;
        }
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
        return true;
    }

    @Override
    public final void onPageMeasured(int currentPosition, int currentWidth) {
    }

    /**
     * Asks the host to focus the first tile of the newly attached page by its view id, then
     * reports exposure. A page without tiles, or a detached fragment, skips the focus request but
     * still reports.
     */
    @Override
    public final void onPageAttached(int currentIndex, View view) {
        BaseTileView baseTileView = (BaseTileView) view;
        if (baseTileView.getTiles() != null && baseTileView.getTiles().length > 0 && getActivity() != null) {
            View view2 = baseTileView.getTiles()[0];
            if (this.host != null) {
                this.host.requestFocusById(view2.getId());
            }
        }
        reportExposure();
    }

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exercise, container, false);
        this.viewPager = (LetvVerticalViewPager) inflate.findViewById(R.id.lvvp_fragment_exercise);
        // Page changes come back to this fragment's ViewPagerCallback methods, and keys the pager
        // does not handle go to the activity's interceptor.
        this.viewPager.setOnPageChangeListener(this);
        this.viewPager.setUnhandledKeyListener(this.pageChangeListener);
        // The adapter is built later, when ExerciseListCallback receives the response.
        getNetWorkData(RequestMaker.getInstance().getActivityListRequest(0, 24), new ExerciseListCallback(this));
        makePageable();
        // The (byte) 0 argument only selects the package-visible constructor. Each receiver stays
        // registered with the activity's LocalBroadcastManager until onDestroy.
        this.skipReceiver = new SkipPageReceiver(this, (byte) 0);
        IntentFilter intentFilter = new IntentFilter();
        // Skip broadcasts from neighbouring tabs move focus to the first or last tile here.
        intentFilter.addAction("com.letv.tvos.gamecenter.skip.right");
        intentFilter.addAction("com.letv.tvos.gamecenter.skip.left");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.skipReceiver, intentFilter);
        this.reloadReceiver = new ReloadReceiver(this, (byte) 0);
        IntentFilter intentFilter2 = new IntentFilter();
        // A reload-all broadcast triggers a fresh list request.
        intentFilter2.addAction("com.letv.tvos.gamecenter.reload.all.data");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.reloadReceiver, intentFilter2);
        this.snapReceiver = new ExerciseReceiver(this, (byte) 0);
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.snapReceiver, intentFilter3);
        return inflate;
    }

    /**
     * Voice scene events are ignored unless MainActivity shows page 4. Every tile on the current
     * page whose name equals tag is clicked, and the event still reaches super.
     */
    @Override // com.letv.tvos.gamecenter.application.activity.BaseFragment2
    public final boolean onSceneEvent(int eventType, String tag, String appId) {
        // When the activity is not a MainActivity, the page check is skipped and matching goes
        // ahead.
        if (getActivity() != null && (getActivity() instanceof MainActivity) && ((MainActivity) getActivity()).getCurrentPage() != 4) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) this.viewPager.getCurrentView();
        if (viewGroup != null && (viewGroup instanceof BaseTileView)) {
            for (View view : ((BaseTileView) viewGroup).getTiles()) {
                Object tag2 = view.getTag();
                if (tag2 != null && (tag2 instanceof ViewHolder)) {
                    ViewHolder viewHolder = (ViewHolder) tag2;
                    if (viewHolder.model != null && viewHolder.model.name.equals(tag)) {
                        view.performClick();
                    }
                }
            }
        }
        return super.onSceneEvent(eventType, tag, appId);
    }

    /**
     * Selects a tile by a 1-based voice index. Only action 0 with an index from 1 to the tile
     * count clicks a tile, and then it returns true; for example, index 3 clicks getTiles()[2].
     * Any other action or index on a tile page shows voice_entry_is_wrong and falls through to
     * super.
     */
    @Override // com.letv.tvos.gamecenter.application.activity.BaseFragment2
    public final boolean onSceneItemSelected(int action, int index) {
        if (getActivity() != null && (getActivity() instanceof MainActivity) && ((MainActivity) getActivity()).getCurrentPage() != 4) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) this.viewPager.getCurrentView();
        if (viewGroup != null && (viewGroup instanceof BaseTileView)) {
            BaseTileView baseTileView = (BaseTileView) viewGroup;
            View view = null;
            if (baseTileView != null && action == 0 && baseTileView.getTiles() != null && baseTileView.getTiles().length > index - 1 && index - 1 >= 0) {
                view = baseTileView.getTiles()[index - 1];
            }
            if (view != null) {
                view.performClick();
                return true;
            }
            showToast(getResources().getString(R.string.voice_entry_is_wrong));
        }
        return super.onSceneItemSelected(action, index);
    }

    @Override // android.support.v4.app.Fragment
    public final void onDestroy() {
        // Removes the voice command for each item name that ExerciseListCallback registered. A
        // receiver whose unregister throws is logged and keeps its field set.
        if (this.exerciseList != null && this.exerciseList.items != null) {
            for (ExerciseListModel.ExerciseListItemModel exerciseListItemModel : this.exerciseList.items) {
                removeVoiceCommands(exerciseListItemModel.name);
            }
        }
        super.onDestroy();
        if (this.skipReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.skipReceiver);
                this.skipReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.reloadReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.reloadReceiver);
                this.reloadReceiver = null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (this.snapReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.snapReceiver);
                this.snapReceiver = null;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public final void onClickEvent(View view) {
    }

    @Override // android.support.v4.app.Fragment
    public final void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        LetvEventAgent.onPageStart("ExerciseFragment");
        AndroidApplication.onResourceLocationShow("活动");
    }

    @Override // com.letv.tvos.gamecenter.application.activity.BaseFragment2
    public final void onFragmentPause() {
        super.onFragmentPause();
        AndroidApplication.onPageExit("首页活动模块");
        // Image loading is switched off while the fragment is paused and back on when it resumes.
        if (this.adapter != null) {
            this.adapter.setLoadImages(false);
        }
    }

    @Override // com.letv.tvos.gamecenter.application.activity.BaseFragment2
    public final void onFragmentResume() {
        super.onFragmentResume();
        // Reports exposure on resume, since scroll and attach events do not fire when the fragment
        // only becomes visible again.
        reportExposure();
        AndroidApplication.onPageEntry("首页活动模块");
        if (this.adapter != null) {
            this.adapter.setLoadImages(true);
        }
    }

    @Override // android.support.v4.app.Fragment
    public final void onPause() {
        super.onPause();
        LetvEventAgent.onPageEnd("ExerciseFragment");
    }

    /**
     * On FOCUS_LEFT, jumps to the last page and focuses the tile at the adapter's getLastRowColumn
     * index. On FOCUS_RIGHT, jumps to the first page and focuses tile 0. Other key codes do
     * nothing. Both moves need a built adapter and a BaseTileView as the current page.
     */
    @Override
    public final void onPageChangeFindFocus(int keyCode) {
        switch (keyCode) {
            case View.FOCUS_LEFT:
                this.viewPager.setCurrentItemInternal(this.adapter.getCount() - 1, true, false);
                ((BaseTileView) this.viewPager.getCurrentView()).getTiles()[this.adapter.getLastRowColumn()].requestFocus();
                return;
            case View.FOCUS_RIGHT:
                this.viewPager.setCurrentItem(0);
                ((BaseTileView) this.viewPager.getCurrentView()).getTiles()[0].requestFocus();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemClick(int position) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService("connectivity");
        // A missing active network counts as unavailable, the same as one that reports itself
        // unavailable.
        boolean networkUnavailable = connectivityManager.getActiveNetworkInfo() != null ? !connectivityManager.getActiveNetworkInfo().isAvailable() : true;
        if (networkUnavailable) {
            Toast.makeText(getActivity(), R.string.network_error, 0).show();
            return;
        }
        // Clicks do nothing until a list with items has loaded.
        if (this.exerciseList == null || this.exerciseList.items == null || this.exerciseList.items.isEmpty()) {
            return;
        }
        // The tile position indexes the list directly, so it must fall within the list that the
        // adapter shows.
        ExerciseListModel.ExerciseListItemModel exerciseListItemModel = this.exerciseList.items.get(position);
        // An entry without detail items shows its subname as a toast instead of opening a screen.
        if (exerciseListItemModel == null || exerciseListItemModel.items == null || exerciseListItemModel.items.isEmpty()) {
            if (exerciseListItemModel != null) {
                showToast(exerciseListItemModel.subname);
            }
            return;
        }
        // Only the first detail item decides which screen opens.
        ExerciseModel.ExerciseDetailModel exerciseDetailModel = exerciseListItemModel.items.get(0);
        if (exerciseDetailModel == null) {
            return;
        }
        // A logged-out click never opens the activity: both login paths only request the
        // first-login draw on success, so the user has to click again afterwards.
        if (!AndroidApplication.instance.isLoggedIn()) {
            if (getActivity() != null) {
                FragmentActivity activity = getActivity();
                // Without the system account app, log in through the dialog
                if (!(AppConfigHelper.isLetvDevice(activity)
                        && (PackageUtils.isPackageInstalled(activity, "com.letv.t2.account")
                        || PackageUtils.isPackageInstalled(activity, "com.stv.t2.account")))) {
                    // The dialog is shown only if it is not already showing; a failure to show is
                    // logged.
                    if (this.loginDialog == null) {
                        this.loginDialog = new LoginDialog(getActivity(), new LoginVerifyCallback(this));
                    }
                    if (this.loginDialog != null && !this.loginDialog.isShowing()) {
                        try {
                            this.loginDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            }
            new LoginHelper().startLoginWithListener(getActivity(), new LoginCallback(this));
            AndroidApplication application = AndroidApplication.instance;
            AndroidApplication.onEventWithValue(new StringBuilder("活动第").append(position).append("个位置").toString(), "活动页面登录");
        } else {
            // Chooses the screen by actType: SYDRAW opens the raffle screen, WXTURN or APP opens
            // DpExerciseActivity, CDKEY opens GbExerciseActivity, and RED opens
            // EventOfNewYearActivity only when a user token exists. Any other type opens nothing,
            // but the click is still logged below.
            if ("SYDRAW".equals(exerciseDetailModel.actType)) {
                Intent intent = new Intent(getActivity(), RaffleExerciseActivity.class);
                intent.putExtra("key_acivity_id", exerciseDetailModel.id);
                intent.putExtra("key_activity_name", exerciseListItemModel.name);
                startActivity(intent);
            } else if ("WXTURN".equals(exerciseDetailModel.actType) || "APP".equals(exerciseDetailModel.actType)) {
                Intent intent2 = new Intent(getActivity(), DpExerciseActivity.class);
                intent2.putExtra("act_type", exerciseDetailModel.actType);
                intent2.putExtra("key_activity_name", exerciseListItemModel.name);
                intent2.putExtra("category_id", exerciseListItemModel.id);
                intent2.putExtra("activity_id", exerciseDetailModel.id);
                startActivity(intent2);
            } else if ("CDKEY".equals(exerciseDetailModel.actType)) {
                Intent intent3 = new Intent(getActivity(), GbExerciseActivity.class);
                intent3.putExtra("key_activity_name", exerciseListItemModel.name);
                intent3.putExtra("activity_id", exerciseDetailModel.id);
                intent3.putExtra("category_id", exerciseListItemModel.id);
                startActivity(intent3);
            } else if ("RED".equals(exerciseDetailModel.actType) && AndroidApplication.instance.getUserToken() != null) {
                Intent intent4 = new Intent(getActivity(), EventOfNewYearActivity.class);
                intent4.putExtra("userToken", AndroidApplication.instance.getUserToken());
                intent4.putExtra("eventID", exerciseDetailModel.id);
                startActivity(intent4);
            }
            if (getActivity() != null) {
                Map<String, String> hashMap = new HashMap<>();
                // square_index is 1-based while the resource click label uses the 0-based
                // position. For example, the third tile sends "3" and a label ending in 2.
                hashMap.put("square_index", String.valueOf(position + 1));
                hashMap.put("square_name", exerciseListItemModel.name);
                AndroidApplication.onResourceClick("活动_" + position, exerciseListItemModel.name);
                LetvEventAgent.onEvent(getActivity(), "gc_exercise_item_click_event", hashMap);
                AndroidApplication.onEventWithParams("gc_exercise_item_click_event", hashMap);
            }
        }
    }
}
