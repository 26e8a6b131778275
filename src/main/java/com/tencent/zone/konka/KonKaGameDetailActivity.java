/*
 * Shows one game's detail screen on a TV launcher and drives its download, install and launch
 * button from a small state machine. The game arrives as a serialized AppInfoEx in the launching
 * Intent, and onCreate wires views, a looping auto-scrolling screenshot pager, and two event
 * sources: package and install events from KonkaZoneAppManager, and task events from
 * TvGameHallDownloadManager. Both sources, and the initial state from getCurrentUiState, funnel
 * into showUiState, which posts to the main-thread Handler and only there updates mUiState and the
 * widgets. The two click handlers read mUiState to decide whether to download, launch or offer
 * cancellation. onDestroy must undo every registration made in onCreate, using the same package
 * and URL keys.
 */
package com.tencent.zone.konka;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.common.util.AppHelper;
import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.util.NetHelper;
import com.tencent.commonsdk.util.Util;
import com.tencent.imageloader.imageloader.ImageLoader;
import com.tencent.tvgamehall.hall.util.bitmap.DisplayImageOptions;
import com.tencent.tvgamehall.hall.widget.RecyclingPagerAdapter;
import com.tencent.tvgamehall.hall.widget.ViewPager;
import com.tencent.tvgamehall.helper.TvGameDownloadManagerBase;
import com.tencent.tvgamehall.helper.TvGameHallDownloadManager;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.callback.ShowKonkaDialogListener;
import com.tencent.zone.konka.manager.AppManager;
import com.tencent.zone.konka.manager.DownloadCountManager;
import com.tencent.zone.konka.manager.HallDownloadManager;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;
import com.tencent.zone.konka.manager.LoadGameHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KonKaGameDetailActivity extends Activity {

    /**
     * Static reference to the application context, assigned in each onCreate; it is the
     * application context rather than the Activity, so holding it statically does not keep this
     * screen alive.
     */
    public static Context ApplicationContext;
    private static final String TAG = "KonKaGameDetailActivity";
    private AppInfoEx mAppInfoEx;
    private ImageView imageview_app_icon;
    private TextView textView_app_name, textView_app_info, textView_app_type,
            textView_action_phone, textView_cation_handle,
            textView_remote_control;
    private Button button_download;
    private ViewGroup rl_install_progress;
    private ProgressBar progressBar_downloading;
    private TextView textView_downloading;
    private FrameLayout frameLayout_download_progress;
    private GameDetailDownloadTaskObserver gameDetailDownloadTaskObserver;
    private TextView tv_installing_progress;
    /**
     * Current dot suffix of the installing animation; mDIPRunnable cycles it and
     * startDynamicInstallProgress resets it to empty.
     */
    private String mProgressPoint = "";
    private ViewPager game_gallery_viewpager;
    private ImageAdapter mImageAdapter;
    /**
     * Created while the Activity is constructed on the main thread, so everything posted here runs
     * on the UI thread; timer ticks, download callbacks and the count listener all rely on that to
     * touch views.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer;
    private ImageTimerTask mImageTimerTask;
    /**
     * Used for both the start delay in resumeTimeTaskDelay and the repeat period of the scroll
     * timer, so the first auto-scroll comes 5000 ms after the pager is set up and then every 5000
     * ms.
     */
    private static final int DEFINE_SCROLL_TIME = 5 * 1000;

    /**
     * Runs on the Timer's background thread, so it never touches the pager directly; it hands the
     * scroll to mHandler instead.
     */
    private class ImageTimerTask extends TimerTask {
        @Override
        public void run() {
            mHandler.post(new Runnable() {
                public void run() {
                    // Always moves forward by one page; getCount reports Integer.MAX_VALUE, so the
                    // index keeps growing and never wraps to 0.
                    int gallerypisition = game_gallery_viewpager
                            .getCurrentItem() + 1;
                    game_gallery_viewpager.setCurrentItemScroll(gallerypisition,
                            true);
                }
            });
        }
    }

    /**
     * 恢复定时器启动
     */
    private void resumeTimeTaskDelay() {
        // Removing any pending copy first means repeated calls leave at most one delayed start
        // queued instead of starting several timers.
        mHandler.removeCallbacks(myRunnable);
        mHandler.postDelayed(myRunnable, DEFINE_SCROLL_TIME);
    }

    private Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            // A fresh Timer is built on every run, because a cancelled java.util.Timer cannot be
            // scheduled again.
            mTimer = new Timer();
            mImageTimerTask = new ImageTimerTask();
            // Delay 0 makes the first page advance as soon as the runnable fires, which is already
            // DEFINE_SCROLL_TIME after resumeTimeTaskDelay.
            mTimer.schedule(mImageTimerTask, 0, DEFINE_SCROLL_TIME); // 启动timer
        }
    };

    /**
     * Feeds the screenshot pager; it reports a huge count so the pager can scroll forward
     * indefinitely, while getRealCount gives the actual number of URLs.
     */
    private class ImageAdapter extends RecyclingPagerAdapter {
        /**
         * 图片的url地址数组
         */
        private List<String> galleryUrlList;
        private DisplayImageOptions displayImageOptions;

        public ImageAdapter(List<String> imageUrlList) {
            this.galleryUrlList = imageUrlList;
            // Built once per adapter with a loading placeholder and no bitmap listener; getView
            // loads through ImageLoader with its own placeholder instead.
            displayImageOptions = new DisplayImageOptions.Builder(
                    KonKaGameDetailActivity.this)
                    .showImageOnLoading(R.drawable.bg_gamemanager)
                    .setOnLoadBitmapListener(null).build();

        }

        @Override
        public int getCount() { // ImageAdapter中getCount直接使用Integer.MAX_VALUE
            return Integer.MAX_VALUE;
        }

        public String getItem(int position) {
            // Indexes the list directly with the position it is given, so it relies on getView
            // receiving positions inside 0..size-1.
            return galleryUrlList.get(position);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // Recycled views are reused as they are; only a newly created ImageView gets FIT_XY
            // scaling, so every page keeps the same scale type.
            if (view == null) {
                view = new ImageView(KonKaGameDetailActivity.this);
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // 使用第三方图片加载框架
            ImageLoader.getInstances().displayImage(
                    getItem(position),
                    R.drawable.bg_game_item_common, (ImageView) view);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero images rather than throwing.
            return galleryUrlList != null ? galleryUrlList.size() : 0;
        }
    }

    /**
     * Last state applied by showUiState on the UI thread. Because it is written inside the posted
     * runnable, code that reads it right after calling showUiState still sees the previous state.
     */
    private UiState mUiState = UiState.Normal;

    /**
     * Screen states, from idle through downloading and installing to installed; showUiState sets
     * the button text, visibility, focus and progress widgets for each one.
     */
    enum UiState {
        Normal, DownloadWating, Downloading, DownloadFailed, DownloadComplete, InstallPrepare, Installing, Installed
    }

    /**
     * Receives package-level events from KonkaZoneAppManager, registered under packageName +
     * ".apk" in onCreate and removed under the same key in onDestroy; each callback maps its event
     * to a UiState.
     */
    private KonkaZoneAppManager.KonkaAppEventListener mAppNotifier = new KonkaZoneAppManager.KonkaAppEventListener() {

        @Override
        public void onDownloadCreated(String filenme) {

            Log.d(TAG, "onDownloadCreated,filenme=" + filenme);
            showUiState(UiState.DownloadWating, null);
        }

        @Override
        public void onDownloadStarted(String filenme) {
            Log.d(TAG, "onDownloadStarted,filenme=" + filenme);
            showUiState(UiState.Downloading, null);
        }

        @Override
        public void onDownloadProgress(String filenme, int progress) {
            Log.d(TAG, "onDownloadProgress progress = " + progress);
            // The bar is set straight from this callback, but the percentage label is filled only
            // through the task-observer path; with a null task, showUiState writes "0%".
            progressBar_downloading.setProgress(progress);
            showUiState(UiState.Downloading, null);
        }

        @Override
        public void onDownloadFailed(String filenme, int errocode) {
            Log.d(TAG, "onDownloadFailed,filenme=" + filenme);
            showUiState(UiState.DownloadFailed, null);
            String gameName = mAppInfoEx.getAppName();
            // Game id and version code are turned into strings because reportTvGameEvent takes
            // them as text alongside the game name.
            String tvGameID = Integer
                    .toString(mAppInfoEx.getTvGameId());
            String gameVersion = Integer
                    .toString(mAppInfoEx.getVersionCode());
            TLogReporter
                    .reportTvGameEvent(
                            TLogReporter.TVGameEvent.DownloadGameFail.getValue(),
                            gameName, tvGameID, gameVersion, 0,
                            "Channel error");
        }

        @Override
        public void onDownloadComplete(String filenme) {
            Log.d(TAG, "onDownloadComplete,filenme=" + filenme);
            String gameName = mAppInfoEx.getAppName();
            String tvGameID = Integer
                    .toString(mAppInfoEx.getTvGameId());
            String gameVersion = Integer
                    .toString(mAppInfoEx.getVersionCode());
            TLogReporter.reportTvGameEvent(
                    TLogReporter.TVGameEvent.DownloadGameSuccess.getValue(),
                    gameName, tvGameID, gameVersion, 0, "NULL");
            showUiState(UiState.DownloadComplete, null);
            // Any cancel-download dialog still open from the progress area is closed, since there
            // is nothing left to cancel once the file is complete.
            if (ZoneView.mShowKonkaDialogListener != null) {
                ZoneView.mShowKonkaDialogListener.dismiss();
            }
        }

        @Override
        public void onInstallPreparing(String folder, String fileName, String packageName) {
            Log.d(TAG, "onInstallPreparing,fileName+" + fileName);
            // Reported with the package name in the name slot and null id and version, unlike the
            // download reports, which use the app name and numeric ids.
            TLogReporter.reportTvGameEvent(
                    TLogReporter.TVGameEvent.InstallGame.getValue(), packageName, null,
                    null, 0, "NULL");
            showUiState(UiState.InstallPrepare, null);
            // Hands the folder, file and package to the manager to show its install dialog; a
            // cancel from there comes back through onInstallPreparingCancel and returns the screen
            // to Normal.
            KonkaZoneAppManager.getInstance().showNeedSdcardInstallDialog(
                    KonKaGameDetailActivity.this, folder, fileName, packageName);

        }

        @Override
        public void onInstallPreparingCancel() {
            Log.d(TAG, "onInstallPreparingCancel");
            showUiState(UiState.Normal, null);
        }

        @Override
        public void onInstallStart(String filenme) {

        }

        @Override
        public void onInstallComplete(String filenme) {
            Log.d(TAG, "onInstallComplete,filenme" + filenme);
            // Marks the app installed before classifying the update type, so code reading
            // mAppInfoEx later sees both the installed flag and the new update type.
            mAppInfoEx.isInstalled = true;
            // Compares the now-installed version code with the required minimum first, then with
            // the offered version. For example, installed 3 with minimum 5 gives NeedUpdate;
            // installed 6, minimum 5, offered 8 gives HasUpdate; installed 8 or more gives None.
            if (AppHelper.getVersionCode(
                    KonKaGameDetailActivity.this,
                    mAppInfoEx.getPackageName()) < mAppInfoEx
                    .getMinVersion()) {
                mAppInfoEx.mUpdateType = AppInfoEx.UpdateType.NeedUpdate;
            } else if (AppHelper.getVersionCode(
                    KonKaGameDetailActivity.this,
                    mAppInfoEx.getPackageName()) < mAppInfoEx
                    .getVersionCode()) {
                mAppInfoEx.mUpdateType = AppInfoEx.UpdateType.HasUpdate;
            } else {
                mAppInfoEx.mUpdateType = AppInfoEx.UpdateType.None;
            }
            showUiState(UiState.Installed, null);
        }

        @Override
        public void onInstallFailed(String filenme, int errorCode) {
            Log.d(TAG, "onInstallFailed,filenme=" + filenme + ",errorCode="
                    + errorCode);
            {

                showUiState(UiState.Normal, null);
            }
        }

        @Override
        public void onSdcardChanged() {
            Log.d(TAG, "onSdcardChanged");
            // Storage changes can make an installed package appear or disappear, so the installed
            // flag is checked again and stored on mAppInfoEx.
            boolean ret = KonkaZoneAppManager.getInstance().isApkInstalled(
                    mAppInfoEx);
            TvLog.log(TAG, "onSdcardChanged package =" + mAppInfoEx.getPackageName() + " ret = " + ret + " mAppInfo.isInstalled  = " + mAppInfoEx.isInstalled, false);
            mAppInfoEx.isInstalled = ret;
            TvLog.log(TAG, "onSdcardChanged UiState:" + mUiState, false);
            // Only the idle states are redrawn; during download or install the screen keeps its
            // progress state instead of jumping to Normal or Installed.
            if (mUiState == UiState.Normal || mUiState == UiState.Installed) {
                TvLog.log(TAG, "onSdcardChanged showUiState", false);
                if (ret) {
                    showUiState(UiState.Installed, null);
                } else {
                    showUiState(UiState.Normal, null);
                }
            }
        }

        @Override
        public void onUninstalled(String filename) {
            Log.d(TAG, "onUninstalled,filenme" + filename);
            showUiState(UiState.Normal, null);
        }

        @Override
        public void onMediaStateChanged(boolean ready, String mountPoint) {

        }

    };
    /**
     * Cleared after the first state is applied; both DownloadWating branches currently set the
     * same text.
     */
    private boolean isFirst = true;

    @Override
    protected void onDestroy() {
        // The pending start is removed before the timer is cancelled, so myRunnable cannot create
        // a new Timer after teardown.
        mHandler.removeCallbacks(myRunnable);
        if (mImageTimerTask != null) {
            mImageTimerTask.cancel();
            mImageTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Each unregistration uses the same key as its registration in onCreate: the APK URL for
        // the download manager and packageName + ".apk" for the zone manager; a different key
        // would leave this Activity attached to those singletons.
        TvGameHallDownloadManager.getInstance().removeDownloadObserver(mAppInfoEx.getApkFileUrl(), gameDetailDownloadTaskObserver);
        DownloadCountManager.removeListener(oGetDownloadCountListener);
        KonkaZoneAppManager.getInstance().removeDetailAppObserver(
                mAppInfoEx.getPackageName() + ".apk");
        // Pairs with the bindService call at the start of onCreate.
        TvGameHallDownloadManager.getInstance().unbindService(this);
        mImageAdapter = null;
        game_gallery_viewpager = null;
        ImageLoader.getInstances().clearCache();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download service is bound before anything else, and the observer that depends on it
        // is only added 100 ms later at the end of onCreate.
        TvGameHallDownloadManager.getInstance().bindService(this);
        setContentView(R.layout.activity_konka_game_detail);
        Log.d(TAG, "Start KonKaGameDetailActivity");
        // Assumes the caller put an AppInfoEx under its simple class name; almost everything below
        // dereferences mAppInfoEx, so a missing extra fails here on first use.
        mAppInfoEx = (AppInfoEx) getIntent().getSerializableExtra(
                AppInfoEx.class.getSimpleName());
        // The observer is created once and shared by the launch helper, downloadApp and the
        // download manager registration, so all of them report to the same callbacks.
        if (gameDetailDownloadTaskObserver == null) {
            gameDetailDownloadTaskObserver = new GameDetailDownloadTaskObserver();
        }
        ApplicationContext = getApplicationContext();
        imageview_app_icon = (ImageView) findViewById(R.id.imageview_app_icon);
        textView_app_name = (TextView) findViewById(R.id.textView_app_name);
        textView_app_info = (TextView) findViewById(R.id.textView_app_info);
        textView_app_type = (TextView) findViewById(R.id.textView_app_type);
        textView_action_phone = (TextView) findViewById(R.id.textView_action_phone);
        textView_cation_handle = (TextView) findViewById(R.id.textView_cation_handle);
        textView_remote_control = (TextView) findViewById(R.id.textView_remote_control);
        textView_downloading = (TextView) findViewById(R.id.textView_downloading);
        // Each of the phone, remote and handle control hints is shown only when the game supports
        // that input, and otherwise removed from layout with GONE.
        textView_action_phone.setVisibility(mAppInfoEx.isPhoneAction() ? View.VISIBLE : View.GONE);
        textView_remote_control.setVisibility(mAppInfoEx.isRemoteAction() ? View.VISIBLE : View.GONE);
        textView_cation_handle.setVisibility(mAppInfoEx.isHandleAction() ? View.VISIBLE : View.GONE);
        button_download = (Button) findViewById(R.id.button_download);
        progressBar_downloading = (ProgressBar) findViewById(R.id.progressBar_downloading);
        textView_app_name.setText(mAppInfoEx.getAppName());
        textView_app_type.setText(getString(R.string.game_type)
                + AppManager.getInstance().getAppType(
                mAppInfoEx.getTvGameId()));

        rl_install_progress = (ViewGroup) findViewById(R.id.rl_install_progress);
        tv_installing_progress = (TextView) findViewById(R.id.tv_installing_progress);
        game_gallery_viewpager = (ViewPager) findViewById(R.id.game_gallery_viewpager);
        frameLayout_download_progress = (FrameLayout) findViewById(R.id.frameLayout_download_progress);
        String iconUrl = mAppInfoEx.getIconImgUrl();
        if (iconUrl != null) {
            // The icon URL carries $W$ and $H$ placeholders; both become 208, so the server is
            // asked for a 208 by 208 image.
            iconUrl = iconUrl.replace("$W$", "208").replace("$H$", "208");
            ImageLoader.getInstances().displayImage(iconUrl,
                    R.drawable.bg_game_item_common, imageview_app_icon);
        }
        List<String> mList = mAppInfoEx.getGalleryUrlList();
        // With no screenshots the pager gets no adapter; with exactly one the image is shown but
        // auto-scroll is never started, since there is nothing to cycle.
        if (mList != null && mList.size() > 0) {
            mImageAdapter = new ImageAdapter(mAppInfoEx.getGalleryUrlList());
            game_gallery_viewpager.setAdapter(mImageAdapter);
            if (mList.size() > 1) {
                resumeTimeTaskDelay();
            }
        }

        Log.d(TAG, "mAppInfoEx.getPackageName()" + mAppInfoEx.getPackageName());
        KonkaZoneAppManager.getInstance().addDetailAppObserver(
                mAppInfoEx.getPackageName() + ".apk",
                mAppNotifier);
        // The initial state comes from installed status and the saved downloadState; it is drawn
        // before any listener event arrives.
        UiState uiState = getCurrentUiState();
        showUiState(uiState, null);
        // The info line first shows only the APK size; onGetDountCount later rewrites it with the
        // download count appended.
        String infoString = Util.filesizeToString(mAppInfoEx.getApkFileSize());
        textView_app_info.setText(infoString);
        DownloadCountManager.addListener(oGetDownloadCountListener);
        // Asks for this game's download count; the answer comes back asynchronously through
        // oGetDownloadCountListener.
        DownloadCountManager.getDownloadCount(this,
                mAppInfoEx.getTvGameId());
        button_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TvLog.log(TAG, "button_downloadSTART mUiState=" + mUiState, false);
                // Clicks are ignored while installing or waiting for a download slot, so a second
                // request cannot be started from those states.
                if (mUiState == UiState.Installing
                        || mUiState == UiState.DownloadWating) {
                } else {
                    LoadGameHelper helper = new LoadGameHelper();
                    // The helper decides whether the game can be launched and calls
                    // showInstallDialog only when it has to be downloaded; the shared observer is
                    // passed so any download it starts updates this screen.
                    helper.tryToLaunchGame(KonKaGameDetailActivity.this, mAppInfoEx, new LoadGameHelper.OnGameCheckFilterListener() {

                        @Override
                        public void showInstallDialog() {
                            boolean isVaildNet = NetHelper.isValidNetConnection(KonKaGameDetailActivity.this);
                            if (isVaildNet) {
                                // A value of -1 from getCurrentTvHallVersion sends the user to
                                // download the hall app first; any other value downloads the game
                                // itself through the hall's download service.
                                final int tvhallVersion = KonkaZoneAppManager.getInstance().getCurrentTvHallVersion();
                                if (tvhallVersion == -1) {
                                    HallDownloadManager.getInstance().executeHallDownload(
                                            KonKaGameDetailActivity.this, null);
                                } else {
                                    // Binding again before downloadApp makes sure the service is
                                    // connected at this point.
                                    TvGameHallDownloadManager.getInstance().bindService(KonKaGameDetailActivity.this);
                                    KonkaZoneAppManager.getInstance().downloadApp(KonKaGameDetailActivity.this,
                                            mAppInfoEx, gameDetailDownloadTaskObserver);
                                }
                            } else {
                                // Shown when there is no usable network connection; nothing is
                                // downloaded in that case.
                                Toast.makeText(KonKaGameDetailActivity.this,
                                        "网络异常：请检查网络连接是否成功", Toast.LENGTH_LONG).show();
                            }
                        }
                    }, gameDetailDownloadTaskObserver);
                }
            }
        });

        // The progress area is focused during downloads, so selecting it offers cancellation
        // instead of starting anything.
        frameLayout_download_progress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TvLog.log(TAG, "mUiState=" + mUiState, false);
                if (mUiState == UiState.Downloading
                        || mUiState == UiState.DownloadWating) {
                    // The dialog is shown only if ZoneView has registered a listener; otherwise
                    // the click does nothing.
                    if (ZoneView.mShowKonkaDialogListener != null) {
                        ZoneView.mShowKonkaDialogListener
                                .showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {

                                    @Override
                                    public void onRightButtonClick() {

                                    }

                                    @Override
                                    public void onLeftButtonClick() {
                                        // The state is checked again because the download may have
                                        // finished or failed while the dialog was open; only a
                                        // still-active download is reset to downloadState 0 and
                                        // deleted by its APK URL.
                                        if (mUiState == UiState.Downloading
                                                || mUiState == UiState.DownloadWating) {
                                            mAppInfoEx.downloadState = 0;
                                            TvGameHallDownloadManager
                                                    .getInstance()
                                                    .deleteDownloadTask(
                                                            mAppInfoEx
                                                                    .getApkFileUrl());
                                        }
                                    }

                                    @Override
                                    public String getTitle() {
                                        return getString(R.string.ensure_cancel_download);
                                    }

                                    @Override
                                    public String getRightButtonText() {
                                        return getString(R.string.continuedownload);
                                    }

                                    @Override
                                    public String getLeftButtonText() {
                                        return getString(R.string.download_cancel);
                                    }

                                    @Override
                                    public Context getContext() {
                                        return KonKaGameDetailActivity.this;
                                    }

                                    @Override
                                    public String getContentMessage() {
                                        // No body text; the dialog shows only the title, icon and
                                        // two buttons.
                                        return null;
                                    }

                                    @Override
                                    public Bitmap getAppIcon() {
                                        return BitmapFactory
                                                .decodeResource(
                                                        getResources(),
                                                        R.drawable.detailicon);
                                    }
                                });
                    }

                }
            }
        });

        // The 100 ms delay lets the service bound at the top of onCreate connect before the
        // observer is attached by APK URL.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                TvGameHallDownloadManager.getInstance().addDownloadObserver(
                        mAppInfoEx.getApkFileUrl(),
                        gameDetailDownloadTaskObserver, true);
            }
        }, 100);
    }

    /**
     * Registered with DownloadCountManager through a static method in onCreate and removed in
     * onDestroy.
     */
    private DownloadCountManager.OnGetDownloadCountListener oGetDownloadCountListener = new DownloadCountManager.OnGetDownloadCountListener() {

        @Override
        public void onGetDountCount(final String result, final int tvGameid) {
            // The result is applied on the UI thread because it may arrive on another thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Results for any other game id are dropped, so one screen never shows another
                    // game's count.
                    if (mAppInfoEx.getTvGameId() == tvGameid) {
                        String infoString = Util
                                .filesizeToString(mAppInfoEx.getApkFileSize())
                                + "\t\t" + "下载" + result;
                        textView_app_info.setText(infoString);
                    }
                }
            });
        }
    };

    /**
     * Receives task events from TvGameHallDownloadManager for this game's APK URL; it mirrors the
     * download half of mAppNotifier, and only this path passes the task to showUiState so the
     * percentage label can show.
     */
    private class GameDetailDownloadTaskObserver implements
            TvGameDownloadManagerBase.TvGameDownloadObserver {
        @Override
        public void onTaskStarted(DownloadTask task) {
            Log.d(TAG, "onDownloadStarted,filenme=" + task.getFileName());
            showUiState(UiState.Downloading, null);
        }

        @Override
        public void onTaskProgress(DownloadTask task) {
            // The bar is set directly here while the label is set inside showUiState, so both show
            // the same task progress.
            progressBar_downloading.setProgress(task.getProgress());
            showUiState(UiState.Downloading, task);
        }

        @Override
        public void onTaskCompleted(DownloadTask task) {
            Log.d(TAG, "onDownloadComplete,filenme=" + task.getFileName());
            showUiState(UiState.DownloadComplete, null);
            // Matches onDownloadComplete in mAppNotifier: a finished task closes any cancel dialog
            // that is still open.
            if (ZoneView.mShowKonkaDialogListener != null) {
                ZoneView.mShowKonkaDialogListener.dismiss();
            }
        }

        @Override
        public void onTaskFailed(DownloadTask task) {
            Log.d(TAG, "onDownloadFailed,filenme=" + task.getFileName());
            showUiState(UiState.DownloadFailed, null);

        }

        @Override
        public void onTaskCreated(DownloadTask task) {
            showUiState(UiState.DownloadWating, null);
        }

        @Override
        public void onTaskExtEvent(DownloadTask task) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes back to the main button each time the screen returns, so the remote control
        // lands on the primary action.
        button_download.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Being installed wins over any saved download state. Otherwise downloadState 1, 2, 5 and 100
     * map to waiting, downloading, failed and installing, and every other value, including 0 after
     * a cancel, gives Normal.
     */
    private UiState getCurrentUiState() {
        UiState curUiState = UiState.Normal;
        if (KonkaZoneAppManager.getInstance().isApkInstalled(mAppInfoEx)) {
            curUiState = UiState.Installed;
        } else {
            switch (mAppInfoEx.downloadState) {
                case 1:
                    curUiState = UiState.DownloadWating;
                    break;
                case 2:
                    curUiState = UiState.Downloading;
                    break;
                case 5:
                    curUiState = UiState.DownloadFailed;
                    break;
                case 100:
                    curUiState = UiState.Installing;
                    break;
            }
        }
        return curUiState;
    }

    /**
     * May be called from any thread; all view changes and the mUiState update are posted to
     * mHandler so they run on the UI thread in call order.
     */
    private void showUiState(final UiState uiState, final DownloadTask task) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mUiState = uiState;
                switch (uiState) {
                    // Normal and DownloadComplete set the same install label, background and reset
                    // progress; so a finished download looks like the idle install button, ready
                    // to be pressed again.
                    case Normal:
                        button_download.setText(R.string.install_soom);
                        button_download.setVisibility(View.VISIBLE);
                        button_download.requestFocus();
                        button_download
                                .setBackgroundResource(R.drawable.btn_konka_detail_install);
                        progressBar_downloading.setProgress(0);
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        stopDynamicInstallProgress();
                        break;
                    case DownloadWating:
                        // The text is the same on both branches, so it is the same label whether
                        // or not this is the first state drawn.
                        if (isFirst) {
                            button_download.setText(R.string.waiting_download);
                        } else {
                            button_download.setText(R.string.waiting_download);
                        }
                        button_download.setVisibility(View.VISIBLE);
                        button_download.requestFocus();
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        break;
                    case Downloading:
                        // The button is hidden and focus moves to the progress area, so the OK key
                        // opens the cancel dialog instead of starting a download.
                        button_download.setVisibility(View.INVISIBLE);
                        if (task != null) {
                            textView_downloading.setText(task.getProgress() + "%");
                        } else {
                            textView_downloading.setText("0%");
                        }
                        frameLayout_download_progress.setVisibility(View.VISIBLE);
                        frameLayout_download_progress.requestFocus();
                        break;
                    case DownloadFailed:
                        button_download.setText(R.string.re_download);
                        button_download.setVisibility(View.VISIBLE);
                        button_download.requestFocus();
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        progressBar_downloading.setProgress(0);
                        break;
                    case DownloadComplete:
                        button_download.setText(R.string.install_soom);
                        button_download.setVisibility(View.VISIBLE);
                        button_download.requestFocus();
                        button_download
                                .setBackgroundResource(R.drawable.btn_konka_detail_install);
                        progressBar_downloading.setProgress(0);
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        stopDynamicInstallProgress();
                        break;
                    case InstallPrepare:
                        // A fixed text meaning waiting to install; focus is not moved here, unlike
                        // most other states.
                        button_download.setText("等待安装");
                        button_download.setVisibility(View.VISIBLE);
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        progressBar_downloading.setProgress(0);
                        break;
                    case Installing:
                        // Only this state starts the dot animation; Normal, DownloadComplete and
                        // Installed stop it, so it cannot keep running after the install ends.
                        startDynamicInstallProgress();
                        button_download.setVisibility(View.INVISIBLE);
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        break;
                    case Installed:
                        stopDynamicInstallProgress();
                        button_download.setVisibility(View.VISIBLE);
                        button_download.setText(R.string.start_launcher_game);
                        button_download.requestFocus();
                        frameLayout_download_progress.setVisibility(View.INVISIBLE);
                        progressBar_downloading.setProgress(0);
                        // A solid color replaces the install drawable, so the launch button looks
                        // different from the install button.
                        button_download
                                .setBackgroundColor(getResources()
                                        .getColor(
                                                R.color.konka_detail_open_game_background));
                        break;
                }
                isFirst = false;
            }
        });
    }

    /**
     * Shows the installing panel and begins the dot cycle after 1200 ms, starting from no dots.
     */
    private void startDynamicInstallProgress() {
        rl_install_progress.setVisibility(View.VISIBLE);
        mProgressPoint = "";
        // Posting on the view, not mHandler, lets stopDynamicInstallProgress cancel it with the
        // same view's removeCallbacks.
        rl_install_progress.postDelayed(mDIPRunnable, 1200);
    }

    private void stopDynamicInstallProgress() {
        rl_install_progress.setVisibility(View.INVISIBLE);
        // removeCallbacks drops the pending mDIPRunnable, which is what stops the self-reposting
        // loop.
        rl_install_progress.removeCallbacks(mDIPRunnable);
    }

    private Runnable mDIPRunnable = new Runnable() {

        @Override
        public void run() {
            // Cycles through no dots, one, two and three, then back to none, changing every 1200
            // ms; any other value also resets to empty.
            if (mProgressPoint.equals("")) {
                mProgressPoint = ".";
            } else if (mProgressPoint.equals(".")) {
                mProgressPoint = "..";
            } else if (mProgressPoint.equals("..")) {
                mProgressPoint = "...";
            } else {
                mProgressPoint = "";
            }
            tv_installing_progress.setText(mProgressPoint);
            // The runnable reposts itself, so it runs until stopDynamicInstallProgress removes it.
            rl_install_progress.postDelayed(this, 1200);
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Any event with the BACK key code, down or up, closes the screen at once and is consumed,
        // so the framework's own back handling is never reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KonKaGameDetailActivity.this.finish();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

}
