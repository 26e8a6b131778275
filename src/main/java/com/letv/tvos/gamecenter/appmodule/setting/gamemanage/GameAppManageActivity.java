/*
 * Lists the user's installed non-system games on a vertical paged tile grid and lets each game be
 * opened, updated, uninstalled or shown in detail. onCreate gathers the installed package names
 * and sends them to the server through queryGameStatus. CheckGamesListener then fills appList,
 * which GameAppAdapter shares by reference along with packageStateMap. Choosing a tile opens an
 * AppActionDialog backed by ItemActionListener, and update requests pass through startUpdate to
 * the download helper. The receivers and cursor observers registered in onCreate, and the voice
 * and scene commands added for games and buttons, are removed in onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dataeye.channel.tv.DCResource;
import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.adapter.GameAppAdapter;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.adapter.GameAppViewHolder;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GameAppManageActivity extends BaseActivity implements View.OnFocusChangeListener {
    private Cursor cursor;
    /**
     * Performs the one-time initial focus move; see focusStep.
     */
    Handler focusHandler = new FocusHandler(this);
    /**
     * FocusHandler acts only while this equals 1 and increments it after acting, so the initial
     * focus move happens at most once.
     */
    int focusStep = 0;
    FocusViewOnDraw focusView;
    private BroadcastReceiver localReceiver;
    private View rootView;
    /**
     * Starts true so that the first queryGameStatus in onCreate shows a progress dialog. onPause
     * clears it, so a retry sent while the screen is paused shows no progress dialog.
     */
    private boolean resumed = true;
    private Button goToEasyPlayButton;
    private Button cancelButton;
    private ContentChangeObserver contentObserver;
    private DataChangeObserver cursorObserver;
    private DownloadCompleteReceiver downloadCompleteReceiver;
    DownloadManager downloadManager;
    DownloadManager downloadTaskManager;
    private PackageChangeReceiver packageChangeReceiver;
    private PackageManager packageManager;
    /**
     * Package of the game whose action dialog is open. showActionDialog sets it, and every dialog
     * action in ItemActionListener clears it.
     */
    String pendingPackageName;
    LetvVerticalViewPager pager;
    TextView updateAllButton;
    private RelativeLayout updateAllContainer;
    private LinearLayout noneContainer;
    AppActionDialog updateDialog;
    GameAppAdapter adapter;
    /**
     * The adapter holds this same list, so entries added here appear once notifyDataSetChanged is
     * called.
     */
    List<AppDetailModel> appList;
    private TextView noUpdateText;
    private LinearLayout backLayout;
    /**
     * Download state per package name, shared with the adapter. startUpdate enqueues nothing for a
     * package that already has an entry.
     */
    Map<String, AppDownloadState> packageStateMap;

    /**
     * Remembers the package and opens the action dialog. model.update decides whether the dialog
     * offers an update, and ItemActionListener carries out the chosen action for this model.
     */
    static void showActionDialog(GameAppManageActivity activity, AppDetailModel model) {
        activity.pendingPackageName = model.packageName;
        activity.updateDialog = new AppActionDialog(activity, model.update, new ItemActionListener(activity, model));
        activity.updateDialog.show();
    }

    /**
     * Linear, case-insensitive search that returns the first game with this package name, or null
     * when none matches (including when appList is empty).
     */
    static AppDetailModel findAppByPackageName(GameAppManageActivity activity, String packageName) {
        final Iterator<AppDetailModel> iterator = activity.appList.iterator();
        while (iterator.hasNext()) {
            final AppDetailModel model = iterator.next();
            if (model.packageName.equalsIgnoreCase(packageName)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Replaces downloadTaskManager with a new manager on each call and queries tasks with status
     * filter 7. The results go to DownloadDataLoader as a callback rather than being returned
     * here.
     */
    static void queryDownloadTasks(GameAppManageActivity activity) {
        activity.downloadTaskManager = new DownloadManager(activity.getContentResolver(), activity.getPackageName());
        final DownloadQuery query = new DownloadQuery().setFilterByStatus(7);
        activity.downloadTaskManager.query(query, new DownloadDataLoader(activity));
    }

    /** The pager starts turning a page: the focus frame hides until a tile takes focus again. */
    final void onPagerScrollStart() {
        focusView.hide();
    }

    /**
     * The progress dialog appears only while the activity is resumed. CheckGamesListener dismisses
     * it on both success and failure.
     */
    void queryGameStatus(final List<String> packageNames) {
        if (this.resumed) {
            this.showProgressDialog();
        }
        this.getNetWorkData(RequestMaker.getInstance().getCheckIsGameRequest(packageNames), new CheckGamesListener(this, packageNames));
    }

    /**
     * Skips any package already in packageStateMap, so pressing update on a single game and then
     * update-all does not enqueue the same download twice.
     */
    void startUpdate(AppDetailModel model) {
        if (!this.packageStateMap.containsKey(model.packageName)) {
            // The resource-location event is recorded before the download is enqueued, and only
            // when a download is actually started.
            DCResource.onDownloadFromResourceLocation(model.name, "\u66f4\u65b0");
            DownloadHelper.initialize(this).enqueueDownload(this, model.packageName, model.name, model.url, model.id);
        }
    }

    /**
     * The update-all button and the no-update text are always in opposite states. INVISIBLE keeps
     * each view's layout space, so the header does not shift.
     */
    void setUpdateAllVisible(final boolean b) {
        if (b) {
            this.updateAllButton.setVisibility(View.VISIBLE);
            this.noUpdateText.setVisibility(View.INVISIBLE);
            return;
        }
        this.updateAllButton.setVisibility(View.INVISIBLE);
        this.noUpdateText.setVisibility(View.VISIBLE);
    }

    /** Installed version code of the package, or -1 if it is not installed. */
    final long getVersionCode(final String packageName) {
        // Stays -1 when the package is not installed; the lookup exception is only printed.
        long versionCode = -1L;
        try {
            // The package manager is fetched lazily and cached for later calls.
            if (this.packageManager == null) {
                this.packageManager = this.getPackageManager();
            }
            // PackageInfo.versionCode is an int, widened here to long.
            versionCode = this.packageManager.getPackageInfo(packageName, 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Chooses between the list header and the empty panel using only appList's size, so callers
     * must update appList first.
     */
    final void refreshEmptyState() {
        if (this.appList.size() == 0) {
            this.updateAllContainer.setVisibility(View.INVISIBLE);
            this.noneContainer.setVisibility(View.VISIBLE);
            return;
        }
        this.noneContainer.setVisibility(View.INVISIBLE);
        this.updateAllContainer.setVisibility(View.VISIBLE);
    }

    /** Names of all installed packages that are not system apps. */
    private List<String> getInstalledPackageNames() {
        if (this.packageManager == null) {
            this.packageManager = this.getPackageManager();
        }
        final ArrayList<String> list = new ArrayList<String>();
        final Iterator<PackageInfo> iterator = this.packageManager.getInstalledPackages(0).iterator();
        while (iterator.hasNext()) {
            final PackageInfo packageInfo = iterator.next();
            // Bit 0x1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM. System packages are
            // dropped, so only user-installed packages are sent for the game check.
            if ((0x1 & packageInfo.applicationInfo.flags) != 0x1) {
                list.add(packageInfo.packageName);
            }
        }
        return list;
    }

    /**
     * Reports every visible child of the current page whose tag is a GameAppViewHolder, pairing
     * the holder's label with the game name. Hidden tiles and untagged views are skipped. Nothing
     * is sent when there is no current page or no child qualifies, so a report is never empty.
     */
    public final void reportUpdatableApps() {
        final ViewGroup viewGroup = (ViewGroup)this.pager.getCurrentView();
        final ArrayList<DCResourcePair> list = new ArrayList<DCResourcePair>();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final Object tag = viewGroup.getChildAt(i).getTag();
                if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE && tag != null && tag instanceof GameAppViewHolder) {
                    final GameAppViewHolder gameAppViewHolder = (GameAppViewHolder)tag;
                    if (gameAppViewHolder != null) {
                        list.add(DCResourcePair.newBuilder().setResourceLocationId(gameAppViewHolder.label).setResourceId(gameAppViewHolder.model.name).build());
                    }
                }
            }
            if (list.size() > 0) {
                AndroidApplication.onResourcesShown(list);
            }
        }
    }

    /**
     * Opens the system uninstall screen for the given package through ACTION_DELETE with a
     * package: URI. If the user confirms removal, the system broadcasts PACKAGE_REMOVED, which
     * packageChangeReceiver is registered for.
     */
    public final void uninstallPackage(final String s) {
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.DELETE");
        intent.setData(Uri.parse("package:" + s));
        this.startActivity(intent);
    }

    @Override
    public void onClickEvent(final View view) {
        // Each button finishes the screen or starts updates first, then logs its event to both
        // statistics channels.
        switch (view.getId()) {
            case R.id.ll_game_app_manage: {
                finish();
                LetvEventAgent.onEvent(this, "gc_gameappmanageactivity_back_event");
                AndroidApplication app = AndroidApplication.instance;
                AndroidApplication.onEvent("gc_gameappmanageactivity_back_event");
                break;
            }
            case R.id.tv_gamemanage_update_all: {
                final ConnectivityManager manager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean b;
                // No active network, or an active network that reports itself unavailable, counts
                // as offline.
                if (manager.getActiveNetworkInfo() == null) {
                    b = true;
                }
                else {
                    b = !manager.getActiveNetworkInfo().isAvailable();
                }
                if (b) {
                    int empty = 0;
                    final String string = this.getResources().getString(R.string.network_exception);
                    // The toast is shown only when the message resource is non-blank and is not
                    // the literal text "null".
                    if (string == null || "".equals(string.trim()) || "null".equalsIgnoreCase(string)) {
                        empty = 1;
                    }
                    if (empty == 0) {
                        Toast.makeText(this, string, 0).show();
                    }
                }
                else if (this.appList != null) {
                    // Update-all goes through startUpdate for each flagged game, so games already
                    // tracked in packageStateMap are skipped.
                    for (int i = 0; i < this.appList.size(); ++i) {
                        if (this.appList.get(i).update) {
                            this.startUpdate(this.appList.get(i));
                        }
                    }
                }
                LetvEventAgent.onEvent(this, "gc_gameappmanageactivity_update_all_event");
                AndroidApplication app = AndroidApplication.instance;
                AndroidApplication.onEvent("gc_gameappmanageactivity_update_all_event");
                break;
            }
            case R.id.btn_game_manage_go_to_easy_play: {
                // Result code 1 is set before finishing, so the calling screen can tell this exit
                // apart from the back and cancel exits, which set no result.
                this.setResult(1);
                GameAppManageActivity.this.finish();
                LetvEventAgent.onEvent(this, "gc_gameappmanageactivity_see_event");
                AndroidApplication app = AndroidApplication.instance;
                AndroidApplication.onEvent("gc_gameappmanageactivity_see_event");
                AndroidApplication.onEvent("gc_gameappmanageactivity_see_event");
                break;
            }
            case R.id.btn_game_manage_cancel: {
                finish();
                LetvEventAgent.onEvent(this, "gc_gameappmanageactivity_back_event");
                AndroidApplication app = AndroidApplication.instance;
                AndroidApplication.onEvent("gc_gameappmanageactivity_back_event");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onControlModeChanged(final int n) {
        super.onControlModeChanged(n);
        // In control mode 1 on a tile page, focus goes to the first tile; a page with no tiles is
        // left alone.
        if (n == 1 && this.pager.getCurrentView() != null && this.pager.getCurrentView() instanceof BaseTileView) {
            final BaseTileView baseTileView = (BaseTileView)this.pager.getCurrentView();
            if (baseTileView.getTiles() != null && baseTileView.getTiles().length != 0) {
                baseTileView.getTiles()[0].requestFocus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // makePageable runs before the content view is inflated and set.
        makePageable();
        this.rootView = View.inflate(this, R.layout.activity_game_app_manager, null);
        setContentView(rootView);
        backLayout = (LinearLayout) findViewById(R.id.ll_game_app_manage);
        backLayout.setOnClickListener(this);
        focusView = (FocusViewOnDraw) findViewById(R.id.fv_move);
        focusView.setOffset(this.getResources().getDimensionPixelSize(R.dimen.s_4));
        goToEasyPlayButton = (Button) findViewById(R.id.btn_game_manage_go_to_easy_play);
        cancelButton = (Button) findViewById(R.id.btn_game_manage_cancel);
        goToEasyPlayButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cancelButton.setOnFocusChangeListener(this);
        noUpdateText = (TextView) findViewById(R.id.tv_gamemanage_no_update);
        goToEasyPlayButton.setOnFocusChangeListener(this);
        updateAllButton = (TextView) findViewById(R.id.tv_gamemanage_update_all);
        // The shader paints the button text with a vertical gradient spanning the s_60 dimension,
        // and CLAMP repeats the edge colours beyond that height.
        updateAllButton.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, this.getResources().getDimensionPixelSize(R.dimen.s_60), -1275134210, -1275068417, Shader.TileMode.CLAMP));
        updateAllContainer = (RelativeLayout) findViewById(R.id.rl_game_manage_update_all);
        noneContainer = (LinearLayout) findViewById(R.id.ll_game_manage_none_container);
        // Pointing right-focus at the button itself keeps D-pad right presses on the button.
        updateAllButton.setNextFocusRightId(updateAllButton.getId());
        updateAllButton.setOnFocusChangeListener(this);
        // The initial visibility comes from the cached find-new list. setUpdateAllVisible(false)
        // at the end of onCreate then hides the button until CheckGamesListener decides again from
        // the server reply.
        if(AndroidApplication.instance.getFindNewList() != null && AndroidApplication.instance.getFindNewList().size() >0) {
            this.updateAllButton.setFocusable(true);
            this.updateAllButton.setVisibility(View.VISIBLE);
            this.addSceneView(this.updateAllButton, "\u66f4\u65b0\u5168\u90e8");
            this.noUpdateText.setVisibility(View.INVISIBLE);
        }
        else {
            this.updateAllButton.setVisibility(View.INVISIBLE);
            this.noUpdateText.setVisibility(View.VISIBLE);
        }
        this.updateAllButton.setOnClickListener(this);
        this.pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_game_manage);
        this.packageStateMap = new HashMap<String, AppDownloadState>();
        this.appList = new ArrayList<AppDetailModel>();
        // appList and packageStateMap are passed by reference, so later changes to either are seen
        // by the adapter after a refresh.
        this.adapter = new GameAppAdapter(this, this.appList, this.packageStateMap, new ItemClickListener(this, (byte) 0));
        this.pager.setAdapter(this.adapter);
        this.pager.setOnPageChangeListener(new ManageListListener(this, (byte) 0));
        this.downloadCompleteReceiver = new DownloadCompleteReceiver(this);
        this.registerReceiver(this.downloadCompleteReceiver, new IntentFilter("com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE"));
        this.downloadManager = new DownloadManager(GameAppManageActivity.this.getContentResolver(), GameAppManageActivity.this.getPackageName());
        // The cursor is opened on tasks with status filter 3. Both observers are attached to it so
        // that changes to those tasks reach this activity.
        final DownloadQuery query = new DownloadQuery().setFilterByStatus(3);
        cursor = downloadManager.query(query);
        // The activity manages the cursor's lifecycle, so it is not closed explicitly in
        // onDestroy.
        startManagingCursor(cursor);
        cursorObserver = new DataChangeObserver(this, (byte) 0);
        cursor.registerDataSetObserver(cursorObserver);
        contentObserver = new ContentChangeObserver(this);
        cursor.registerContentObserver(contentObserver);
        
        this.packageChangeReceiver = new PackageChangeReceiver(this, (byte) 0);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        // Package broadcasts carry a package: data URI, and without this scheme the filter would
        // match none of the three actions.
        intentFilter.addDataScheme("package");
        this.registerReceiver(this.packageChangeReceiver, intentFilter);
        // RedPointReceiver listens on the local broadcast manager only, so it receives broadcasts
        // from this app alone.
        this.localReceiver = new RedPointReceiver(this);
        final IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.letv.tvos.gamecenter.main.setting");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.localReceiver, intentFilter2);
        // With no user-installed packages there is nothing to check, so no request is sent and the
        // empty panel is shown at once.
        if (this.getInstalledPackageNames().size() > 0) {
            this.queryGameStatus(this.getInstalledPackageNames());
        }
        else {
            this.refreshEmptyState();
        }
        this.setUpdateAllVisible(false);
        this.addSceneView(this.goToEasyPlayButton, "\u53bb\u770b\u770b");
    }

    @Override
    protected void onDestroy() {
        // Observers are removed only from a cursor that exists, and each only if it was created.
        if (this.cursor != null) {
            if (this.contentObserver != null) {
                this.cursor.unregisterContentObserver(this.contentObserver);
            }
            if (this.cursorObserver != null) {
                this.cursor.unregisterDataSetObserver(this.cursorObserver);
            }
        }
        // Each receiver is unregistered only if it was registered in onCreate, which avoids the
        // exception unregisterReceiver throws for an unknown receiver.
        if (this.downloadCompleteReceiver != null) {
            this.unregisterReceiver(this.downloadCompleteReceiver);
        }
        if (this.packageChangeReceiver != null) {
            this.unregisterReceiver(this.packageChangeReceiver);
            this.packageChangeReceiver = null;
        }
        if (this.localReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.localReceiver);
            this.localReceiver = null;
        }
        // Removes the voice command added for each game name by CheckGamesListener.
        final Iterator<AppDetailModel> iterator = this.appList.iterator();
        while (iterator.hasNext()) {
            this.removeVoiceCommands(iterator.next().name);
        }
        // Removes the scene labels registered in onCreate, with the same strings, before the base
        // class tears down.
        this.removeSceneView(this.goToEasyPlayButton, "\u53bb\u770b\u770b");
        this.removeSceneView(this.updateAllButton, "\u66f4\u65b0\u5168\u90e8");
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The focus frame follows whichever view gains focus. Of the views losing focus, only the
        // update-all button hides the frame; the others wait for the next view to gain focus.
        if (hasFocus) {
            if (this.focusView.getVisibility() != View.VISIBLE) {
                this.focusView.show();
            }
            this.focusView.focusOn(view, 2);
            return;
        }
        if (view.getId() == R.id.tv_gamemanage_update_all) {
            this.focusView.hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // queryGameStatus reads this flag to skip the progress dialog while the screen is paused.
        this.resumed = false;
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("\u6e38\u620f\u7ba1\u7406\u9875");
        if (this.adapter != null) {
            // Icons are turned off while paused and turned back on in onResume.
            this.adapter.setShowIcons(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        LetvEventAgent.onResume(this);
        AndroidApplication.onEvent("\u6e38\u620f\u7ba1\u7406OnShow");
        // Visible tiles are reported each time the screen resumes, not only when it is first
        // created.
        this.reportUpdatableApps();
        AndroidApplication.onPageEntry("\u6e38\u620f\u7ba1\u7406\u9875");
        if (this.adapter != null) {
            this.adapter.setShowIcons(true);
        }
    }

    @Override
    public boolean onSceneEvent(final int n, final String s, final String s2) {
        // A voice scene event clicks the first tile on the current page whose game name equals s
        // exactly. If no tile matches, or the page is not a tile view, the base class handles the
        // event.
        final ViewGroup viewGroup = (ViewGroup)this.pager.getCurrentView();
        if (viewGroup != null && viewGroup instanceof BaseTileView) {
            final RelativeLayout[] objects = ((BaseTileView)viewGroup).getTiles();
            if (objects != null) {
                for (int length = objects.length, i = 0; i < length; ++i) {
                    final View child = objects[i];
                    final Object tag = child.getTag();
                    if (tag != null && tag instanceof GameAppViewHolder) {
                        final GameAppViewHolder gameAppViewHolder = (GameAppViewHolder)tag;
                        if (gameAppViewHolder.model != null && gameAppViewHolder.model.name.equals(s)) {
                            child.performClick();
                            return true;
                        }
                        continue;
                    }
                }
            }
        }
        return super.onSceneEvent(n, s, s2);
    }

    @Override
    public boolean onSceneItemSelected(final int n, final int n2) {
        final ViewGroup viewGroup = (ViewGroup)this.pager.getCurrentView();
        if (viewGroup != null && viewGroup instanceof GridMetroView) {
            // When no tile is found at n, n2, a wrong-entry toast is shown and the event still
            // falls through to the base class.
            final View itemAt = ((GridMetroView)viewGroup).getItemAt(n, n2);
            if (itemAt != null) {
                itemAt.performClick();
                return true;
            }
            this.showToast(this.getResources().getString(R.string.voice_entry_is_wrong));
        }
        return super.onSceneItemSelected(n, n2);
    }

    @Override
    public boolean toNextPage() {
        // Moves forward only when the current page is before the last one. For example, with 3
        // pages, item 2 stays put and the method returns false.
        if (this.pager.getCurrentItem() < this.pager.getAdapter().getCount() - 1) {
            this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean toPerviousPage() {
        // Page 0 cannot go back, so false is returned there.
        if (this.pager.getCurrentItem() > 0) {
            this.pager.setCurrentItem(this.pager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }
}
